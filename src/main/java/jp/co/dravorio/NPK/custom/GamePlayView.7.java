package jp.co.dravorio.NPK.custom;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import java.util.ArrayList;
import java.util.List;
import jp.co.dravorio.NPK.util.BoardData;
import jp.co.dravorio.NPK.util.HintData;
import jp.co.dravorio.NPK.util.Squire;
import jp.co.dravorio.NPK.util.Util;

public class GamePlayView extends LinearLayout
        implements HeaderDelegate,
                   GameButtonDelegate, NumberButtonDelegate,
                   BoadButtonDelegate,
                   DialogViewDelegate, MenuDelegate,
                   ClearDelegate, HintViewDelegate {

    private Context ctx;


    /**
     * Builds the hint overlay on the first call with on=true and only toggles visibility after
     * that. While hintLayer has children, a changed hint is not redrawn until the layer is emptied
     * elsewhere.
     */
    void SetHintOBJ(boolean on) {
        // Refreshes the board geometry first, so GetSquirePosition below returns offsets that
        // match the current layout.
        getBoardPosition();
        if (on) {
            // An empty layer means no overlay has been built for this hint yet. A non-empty layer
            // is reused as it is.
            if (hintLayer.getChildCount() == 0) {
                // NakedSingle
                if (hint.method == HintData.HINT_METHOD.NAKEDSINGLE) {
                    // NakedSingle needs only one full-cell cursor on the answer cell. It is sized
                    // cell_size by cell_size and moved there by translation, not by layout rules.
                    HintObj mHintObj = new HintObj(ctx);
                    mHintObj.setObj(HintData.HINT_OBJ.CURSOR);
                    hintLayer.addView(mHintObj, new LinearLayout.LayoutParams(cell_size, cell_size));

                    // GetSquirePosition returns {x, y} pixel offsets for a board index. Every
                    // overlay below is placed by translation from the layer origin in the same
                    // way.
                    int posi[] = GetSquirePosition(hint.answer_posi.index);
                    mHintObj.setTranslationX(posi[0]);
                    mHintObj.setTranslationY(posi[1]);
                }
                // HiddenSingle
                else if (hint.method == HintData.HINT_METHOD.HIDDENSINGLE) {
                    // The four lists are parallel in pairs. arrowListCells.get(n) is drawn with
                    // arrowDirList.get(n), so an add to one must always go with an add to the
                    // other.
                    List<Squire> ngListCells = new ArrayList<>();
                    List<Squire> okListCells = new ArrayList<>();
                    List<Squire> arrowListCells = new ArrayList<>();
                    List<HintData.ARROW_DIRECTION> arrowDirList = new ArrayList<>();
                    // The board is 81 cells, indexed row-major: moving one column changes the
                    // index by 1, and moving one row changes it by 9. The arrow walks below depend
                    // on this.
                    for (int i = 0; i < 81; i++) {
                        // An NG cell lies in the hint's unit (block, row or column), is a question
                        // cell, is still empty (CurrentNumber 0), and does not have answer_num in
                        // its memo.
                        if (hint.type == HintData.HINT_TYPE.BLOCK) {
                            if (HintcandiList.get(i).block == hint.answer_posi.block && !HintcandiList.get(i).Memo.contains(hint.answer_num) && HintcandiList.get(i).isQuestion && HintcandiList.get(i).CurrentNumber == 0) {
                                ngListCells.add(HintcandiList.get(i));
                            }
                        } else if (hint.type == HintData.HINT_TYPE.ROW) {
                            if (HintcandiList.get(i).row == hint.answer_posi.row && !HintcandiList.get(i).Memo.contains(hint.answer_num) && HintcandiList.get(i).isQuestion && HintcandiList.get(i).CurrentNumber == 0) {
                                ngListCells.add(HintcandiList.get(i));
                            }
                        } else if (hint.type == HintData.HINT_TYPE.COLUMN) {
                            if (HintcandiList.get(i).column == hint.answer_posi.column && !HintcandiList.get(i).Memo.contains(hint.answer_num) && HintcandiList.get(i).isQuestion && HintcandiList.get(i).CurrentNumber == 0) {
                                ngListCells.add(HintcandiList.get(i));
                            }
                        }
                    }
                    // Each NG cell is justified by an OK cell that already holds answer_num and
                    // sees the NG cell across a unit other than the hint's own. For BLOCK that is
                    // a shared row or column, and for ROW or COLUMN it is the other line or a
                    // shared block.
                    for (int k = 0; k < ngListCells.size(); k++) {
                        if (hint.type == HintData.HINT_TYPE.BLOCK) {
                            for (int i = 0; i < 81; i++) {
                                if ((ngListCells.get(k).row == HintcandiList.get(i).row || ngListCells.get(k).column == HintcandiList.get(i).column) && hint.answer_num == HintcandiList.get(i).CurrentNumber) {
                                    // The same OK cell can be added more than once if it explains
                                    // several NG cells, so overlapping OK markers are possible.
                                    okListCells.add(HintcandiList.get(i));
                                    if (ngListCells.get(k).row == HintcandiList.get(i).row) {
                                        // c is the column distance between the two cells. With c
                                        // of 1 the cells touch and no arrow is drawn.
                                        int c = Math.abs(ngListCells.get(k).column - HintcandiList.get(i).column);
                                        if (c > 1) {
                                            int index = HintcandiList.get(i).index;
                                            // The walk starts one step from the OK cell and goes
                                            // toward the NG cell, ending on the NG cell at j == c.
                                            // For example, OK at index 20 (row 2, col 2) and NG at
                                            // col 6 give c = 4 and cells 21, 22, 23, 24.
                                            for (int j = 1; j < c + 1; j++) {
                                                int vector;
                                                // A negative difference means the NG cell is to the
                                                // right of the OK cell. The index then moves by -j,
                                                // and the left-named directions are used. This
                                                // pairing of sign, step and direction must stay
                                                // consistent with the drawing code.
                                                if (ngListCells.get(k).column - HintcandiList.get(i).column < 0) {
                                                    vector = index - j;
                                                } else {
                                                    vector = index + j;
                                                }
                                                arrowListCells.add(HintcandiList.get(vector));
                                                // Only the last step, which is on the NG cell, gets
                                                // an arrow head. The steps before it get plain line
                                                // segments.
                                                if (j == c) {
                                                    if (ngListCells.get(k).column - HintcandiList.get(i).column < 0) {
                                                        arrowDirList.add(HintData.ARROW_DIRECTION.ARROW_LEFT);
                                                    } else {
                                                        arrowDirList.add(HintData.ARROW_DIRECTION.ARROW_RIGHT);
                                                    }
                                                } else {
                                                    if (ngListCells.get(k).column - HintcandiList.get(i).column < 0) {
                                                        arrowDirList.add(HintData.ARROW_DIRECTION.LINE_LEFT);
                                                    } else {
                                                        arrowDirList.add(HintData.ARROW_DIRECTION.LINE_RIGHT);
                                                    }
                                                }
                                            }
                                        }
                                    } else if (ngListCells.get(k).column == HintcandiList.get(i).column) {
                                        // Column match: the walk goes by whole rows, so each step
                                        // is ±9 from the OK cell's list position i. This relies on
                                        // i equal to the cell's index in HintcandiList.
                                        int c = Math.abs(ngListCells.get(k).row - HintcandiList.get(i).row);
                                        if (c > 1) {
                                            for (int j = 1; j < c + 1; j++) {
                                                if (ngListCells.get(k).row - HintcandiList.get(i).row < 0) {
                                                    // A negative row difference steps by -9 per row and
                                                    // takes the UP directions. For example, OK at 40
                                                    // (row 4) and NG at row 1 give c = 3 and cells 31,
                                                    // 22, 13.
                                                    arrowListCells.add(HintcandiList.get(i - j * 9));
                                                } else {
                                                    arrowListCells.add(HintcandiList.get(i + j * 9));
                                                }
                                                if (j == c) {
                                                    if (ngListCells.get(k).row - HintcandiList.get(i).row < 0) {
                                                        arrowDirList.add(HintData.ARROW_DIRECTION.ARROW_UP);
                                                    } else {
                                                        arrowDirList.add(HintData.ARROW_DIRECTION.ARROW_DOWN);
                                                    }
                                                } else {
                                                    if (ngListCells.get(k).row - HintcandiList.get(i).row < 0) {
                                                        arrowDirList.add(HintData.ARROW_DIRECTION.LINE_UP);
                                                    } else {
                                                        arrowDirList.add(HintData.ARROW_DIRECTION.LINE_DOWN);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        } else if (hint.type == HintData.HINT_TYPE.ROW) {
                            for (int i = 0; i < 81; i++) {
                                // In a ROW hint only the column branch draws an arrow. A cell
                                // sharing just the block is still marked OK, but it gets no path.
                                if ((ngListCells.get(k).column == HintcandiList.get(i).column || ngListCells.get(k).block == HintcandiList.get(i).block) && hint.answer_num == HintcandiList.get(i).CurrentNumber) {
                                    okListCells.add(HintcandiList.get(i));
                                    if (ngListCells.get(k).column == HintcandiList.get(i).column) {
                                        int c = Math.abs(ngListCells.get(k).row - HintcandiList.get(i).row);
                                        if (c > 1) {
                                            for (int j = 1; j < c + 1; j++) {
                                                if (ngListCells.get(k).row - HintcandiList.get(i).row < 0) {
                                                    arrowListCells.add(HintcandiList.get(i - j * 9));
                                                } else {
                                                    arrowListCells.add(HintcandiList.get(i + j * 9));
                                                }
                                                if (j == c) {
                                                    if (ngListCells.get(k).row - HintcandiList.get(i).row < 0) {
                                                        arrowDirList.add(HintData.ARROW_DIRECTION.ARROW_UP);
                                                    } else {
                                                        arrowDirList.add(HintData.ARROW_DIRECTION.ARROW_DOWN);
                                                    }
                                                } else {
                                                    if (ngListCells.get(k).row - HintcandiList.get(i).row < 0) {
                                                        arrowDirList.add(HintData.ARROW_DIRECTION.LINE_UP);
                                                    } else {
                                                        arrowDirList.add(HintData.ARROW_DIRECTION.LINE_DOWN);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        } else if (hint.type == HintData.HINT_TYPE.COLUMN) {
                            for (int i = 0; i < 81; i++) {
                                // In a COLUMN hint only the row branch draws an arrow. A cell
                                // sharing just the block is marked OK, but it gets no path.
                                if ((ngListCells.get(k).row == HintcandiList.get(i).row || ngListCells.get(k).block == HintcandiList.get(i).block) && hint.answer_num == HintcandiList.get(i).CurrentNumber) {
                                    okListCells.add(HintcandiList.get(i));
                                    if (ngListCells.get(k).row == HintcandiList.get(i).row) {
                                        int c = Math.abs(ngListCells.get(k).column - HintcandiList.get(i).column);
                                        if (c > 1) {
                                            int index = HintcandiList.get(i).index;
                                            for (int j = 1; j < c + 1; j++) {
                                                int vector;
                                                if (ngListCells.get(k).column - HintcandiList.get(i).column < 0) {
                                                    vector = index - j;
                                                } else {
                                                    vector = index + j;
                                                }
                                                arrowListCells.add(HintcandiList.get(vector));
                                                if (j == c) {
                                                    if (ngListCells.get(k).column - HintcandiList.get(i).column < 0) {
                                                        arrowDirList.add(HintData.ARROW_DIRECTION.ARROW_LEFT);
                                                    } else {
                                                        arrowDirList.add(HintData.ARROW_DIRECTION.ARROW_RIGHT);
                                                    }
                                                } else {
                                                    if (ngListCells.get(k).column - HintcandiList.get(i).column < 0) {
                                                        arrowDirList.add(HintData.ARROW_DIRECTION.LINE_LEFT);
                                                    } else {
                                                        arrowDirList.add(HintData.ARROW_DIRECTION.LINE_RIGHT);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // The NG markers are added before the OK markers and the arrows, so later
                    // children are drawn on top of earlier ones in the RelativeLayout.
                    for (int i = 0; i < ngListCells.size(); i++) {
                        HintObj mHintObj = new HintObj(ctx);
                        mHintObj.setObj(HintData.HINT_OBJ.NG);
                        hintLayer.addView(mHintObj, new LinearLayout.LayoutParams(cell_size, cell_size));

                        int posi[] = GetSquirePosition(ngListCells.get(i).index);
                        mHintObj.setTranslationX(posi[0]);
                        mHintObj.setTranslationY(posi[1]);
                    }
                    for (int i = 0; i < okListCells.size(); i++) {
                        HintObj mHintObj = new HintObj(ctx);
                        mHintObj.setObj(HintData.HINT_OBJ.OK);
                        hintLayer.addView(mHintObj, new LinearLayout.LayoutParams(cell_size, cell_size));

                        int posi[] = GetSquirePosition(okListCells.get(i).index);
                        mHintObj.setTranslationX(posi[0]);
                        mHintObj.setTranslationY(posi[1]);
                    }
                    for (int i = 0; i < arrowListCells.size(); i++) {
                        HintObj mHintObj = new HintObj(ctx);
                        // Arrow cells take their shape from the parallel direction list instead of
                        // a fixed HINT_OBJ type.
                        mHintObj.setArrowObj(arrowDirList.get(i));
                        hintLayer.addView(mHintObj, new LinearLayout.LayoutParams(cell_size, cell_size));

                        int posi[] = GetSquirePosition(arrowListCells.get(i).index);
                        mHintObj.setTranslationX(posi[0]);
                        mHintObj.setTranslationY(posi[1]);
                    }
                }
                // LockedCandidates
                else if (hint.method == HintData.HINT_METHOD.LOCKEDCANDIDATES) {
                    // LockedCandidates: lock_posi cells hold the locked candidate (OK), and
                    // candi_posi cells are where it is removed (NG). Both are resolved to
                    // HintcandiList entries, so the row, column and index fields come from that
                    // list.
                    List<Squire> lock_target_cells = new ArrayList<>();
                    List<Squire> lock_StartEnd_cells = new ArrayList<>();
                    List<Squire> lock_Line_cells = new ArrayList<>();
                    List<HintData.ARROW_DIRECTION> lock_lineDir_cells = new ArrayList<>();
                    // Cells are collected in board-index order, not in the order of lock_posi or
                    // candi_posi.
                    for (int i = 0; i < 81; i++) {
                        for (int j = 0; j < hint.lock_posi.size(); j++) {
                            if (HintcandiList.get(i).index == hint.lock_posi.get(j).index) {
                                lock_target_cells.add(HintcandiList.get(i));
                            }
                        }
                        for (int j = 0; j < hint.candi_posi.size(); j++) {
                            if (HintcandiList.get(i).index == hint.candi_posi.get(j).index) {
                                lock_StartEnd_cells.add(HintcandiList.get(i));
                            }
                        }
                    }
                    for (int i = 0; i < lock_target_cells.size(); i++) {
                        HintObj mHintObj = new HintObj(ctx);
                        mHintObj.setObj(HintData.HINT_OBJ.OK);
                        // LockedCandidates markers are drawn at memo size, over one sub-slot of a
                        // cell, rather than covering the whole cell.
                        int cellsize = Util.GetMemoCellSize(cell_size);
                        hintLayer.addView(mHintObj, new LinearLayout.LayoutParams(cellsize, cellsize));

                        int posi[] = GetSquirePosition(lock_target_cells.get(i).index);
                        // Only the first entry of del_candi_num is used for placement. The list
                        // must be non-empty for this method, or get(0) throws.
                        float x = Util.GetMemoPosition_X(hint.del_candi_num.get(0), cellsize, posi[0]);
                        float y = Util.GetMemoPosition_Y(hint.del_candi_num.get(0), cellsize, posi[1]);

                        mHintObj.setTranslationX(x);
                        mHintObj.setTranslationY(y);

                        // For each OK and NG pair on a shared row or column, a line is drawn
                        // between them. The same cell is skipped, since index != index.
                        for (int j = 0; j < lock_StartEnd_cells.size(); j++) {
                            if (lock_StartEnd_cells.get(j).row == lock_target_cells.get(i).row && lock_StartEnd_cells.get(j).index != lock_target_cells.get(i).index) {
                                int c = Math.abs(lock_StartEnd_cells.get(j).column - lock_target_cells.get(i).column);
                                if (c > 1) {
                                    // The walk starts from the OK (target) cell and steps toward
                                    // the NG cell, one column at a time.
                                    int index = lock_target_cells.get(i).index;
                                    for (int k = 1; k < c + 1; k++) {
                                        int vector;
                                        if (lock_StartEnd_cells.get(j).column - lock_target_cells.get(i).column < 0) {
                                            vector = index - k;
                                        } else {
                                            vector = index + k;
                                        }
                                        // Only cells strictly between the two endpoints get a
                                        // segment. The step at k == c lands on the NG cell and
                                        // fails this test, so the ARROW_ branch after it cannot be
                                        // reached in this pass.
                                        if(HintcandiList.get(vector).column < lock_StartEnd_cells.get(j).column && HintcandiList.get(vector).column > lock_target_cells.get(i).column ||
                                                HintcandiList.get(vector).column > lock_StartEnd_cells.get(j).column && HintcandiList.get(vector).column < lock_target_cells.get(i).column){
                                            lock_Line_cells.add(HintcandiList.get(vector));
                                            if (k == c) {
                                                if (lock_StartEnd_cells.get(j).column - lock_target_cells.get(i).column < 0) {
                                                    lock_lineDir_cells.add(HintData.ARROW_DIRECTION.ARROW_LEFT);
                                                } else {
                                                    lock_lineDir_cells.add(HintData.ARROW_DIRECTION.ARROW_RIGHT);
                                                }
                                            } else {
                                                if (lock_StartEnd_cells.get(j).column - lock_target_cells.get(i).column < 0) {
                                                    lock_lineDir_cells.add(HintData.ARROW_DIRECTION.LINE_LEFT);
                                                } else {
                                                    lock_lineDir_cells.add(HintData.ARROW_DIRECTION.LINE_RIGHT);
                                                }
                                            }
                                        }
                                    }
                                    // The OK cell itself gets a half segment pointing toward the
                                    // NG cell. It is added after the between cells, so it comes
                                    // last for this pair in lock_Line_cells.
                                    if (lock_StartEnd_cells.get(j).column - lock_target_cells.get(i).column < 0) {
                                        lock_Line_cells.add(lock_target_cells.get(i));
                                        lock_lineDir_cells.add(HintData.ARROW_DIRECTION.LINE_LEFT);
                                    } else {
                                        lock_Line_cells.add(lock_target_cells.get(i));
                                        lock_lineDir_cells.add(HintData.ARROW_DIRECTION.LINE_RIGHT);
                                    }
                                }
                            } else if (lock_StartEnd_cells.get(j).column == lock_target_cells.get(i).column && lock_StartEnd_cells.get(j).index != lock_target_cells.get(i).index) {
                                int c = Math.abs(lock_StartEnd_cells.get(j).row - lock_target_cells.get(i).row);
                                if (c > 1) {
                                    // Same walk on a shared column, stepping ±9 per row. For
                                    // example, target 4 (row 0) and NG 40 (row 4) give c = 4, and
                                    // the between cells are 13, 22 and 31.
                                    int index = lock_target_cells.get(i).index;
                                    for (int k = 1; k < c + 1; k++) {
                                        Squire squire;
                                        if (lock_StartEnd_cells.get(j).row - lock_target_cells.get(i).row < 0) {
                                            // This reads from HintcandiList by position, which
                                            // assumes list position equals cell index.
                                            squire = HintcandiList.get(index - (k * 9));
                                        } else {
                                            squire = HintcandiList.get(index + (k * 9));
                                        }
                                        if(squire.row < lock_StartEnd_cells.get(j).row && squire.row > lock_target_cells.get(i).row ||
                                                squire.row > lock_StartEnd_cells.get(j).row && squire.row < lock_target_cells.get(i).row){
                                            lock_Line_cells.add(squire);
                                            if (k == c) {
                                                if (lock_StartEnd_cells.get(j).row - lock_target_cells.get(i).row < 0) {
                                                    lock_lineDir_cells.add(HintData.ARROW_DIRECTION.ARROW_UP);
                                                } else {
                                                    lock_lineDir_cells.add(HintData.ARROW_DIRECTION.ARROW_DOWN);
                                                }
                                            } else {
                                                if (lock_StartEnd_cells.get(j).row - lock_target_cells.get(i).row < 0) {
                                                    lock_lineDir_cells.add(HintData.ARROW_DIRECTION.LINE_UP);
                                                } else {
                                                    lock_lineDir_cells.add(HintData.ARROW_DIRECTION.LINE_DOWN);
                                                }
                                            }
                                        }

                                    }
                                    if (lock_StartEnd_cells.get(j).row - lock_target_cells.get(i).row < 0) {
                                        lock_Line_cells.add(lock_target_cells.get(i));
                                        lock_lineDir_cells.add(HintData.ARROW_DIRECTION.LINE_UP);
                                    } else {
                                        lock_Line_cells.add(lock_target_cells.get(i));
                                        lock_lineDir_cells.add(HintData.ARROW_DIRECTION.LINE_DOWN);
                                    }
                                }
                            }
                        }
                    }
                    // The NG markers go on the elimination cells, in the memo slot of the first
                    // removed digit.
                    for (int i = 0; i < lock_StartEnd_cells.size(); i++) {
                        HintObj mHintObj = new HintObj(ctx);
                        mHintObj.setObj(HintData.HINT_OBJ.NG);
                        int cellsize = Util.GetMemoCellSize(cell_size);
                        hintLayer.addView(mHintObj, new LinearLayout.LayoutParams(cellsize, cellsize));

                        int posi[] = GetSquirePosition(lock_StartEnd_cells.get(i).index);
                        float x = Util.GetMemoPosition_X(hint.del_candi_num.get(0), cellsize, posi[0]);
                        float y = Util.GetMemoPosition_Y(hint.del_candi_num.get(0), cellsize, posi[1]);

                        mHintObj.setTranslationX(x);
                        mHintObj.setTranslationY(y);
                    }
                    // Each line cell may need up to three memo-size segments to span the 3x3 memo
                    // grid. The extras, mHintObj1 and mHintObj2, default to a straight line along
                    // the same axis.
                    for (int i = 0; i < lock_Line_cells.size(); i++) {
                        // isDirPort picks the vertical segment shape for an up or down direction,
                        // and the horizontal shape otherwise.
                        boolean isPort = Util.isDirPort(lock_lineDir_cells.get(i));
                        int cellsize = Util.GetMemoCellSize(cell_size);
                        HintObj mHintObj = new HintObj(ctx);
                        mHintObj.setArrowObj(lock_lineDir_cells.get(i));
                        HintObj mHintObj1 = new HintObj(ctx);
                        HintObj mHintObj2 = new HintObj(ctx);
                        if (isPort) {
                            mHintObj1.setArrowObj(HintData.ARROW_DIRECTION.LINE_UP);
                            mHintObj2.setArrowObj(HintData.ARROW_DIRECTION.LINE_UP);
                        } else {
                            mHintObj1.setArrowObj(HintData.ARROW_DIRECTION.LINE_LEFT);
                            mHintObj2.setArrowObj(HintData.ARROW_DIRECTION.LINE_LEFT);
                        }
                        // isAdd marks a line cell that is also a target cell. Those cells are
                        // drawn as partial lines that start at the candidate's memo slot, so the
                        // line does not cross the OK marker.
                        boolean isAdd = false;
                        for (int j = 0; j < lock_target_cells.size(); j++) {
                            if (lock_Line_cells.get(i).index == lock_target_cells.get(j).index) {
                                // The memo slots form a 3x3 grid numbered 1 to 9 row by row: 1-2-3
                                // on top, 4-5-6 in the middle, 7-8-9 at the bottom. Moving up is
                                // -3, moving down is +3, moving left is -1 and moving right is +1.
                                if (lock_lineDir_cells.get(i) == HintData.ARROW_DIRECTION.LINE_UP) {
                                    // A candidate in the top row has no slot above it inside the
                                    // cell, so nothing is drawn for an upward line.
                                    if (hint.del_candi_num.get(0) == 1 || hint.del_candi_num.get(0) == 2 || hint.del_candi_num.get(0) == 3) {

                                    } else if (hint.del_candi_num.get(0) == 4 || hint.del_candi_num.get(0) == 5 || hint.del_candi_num.get(0) == 6) {
                                        int posi[] = GetSquirePosition(lock_Line_cells.get(i).index);
                                        // For a middle-row candidate, one segment fills the slot
                                        // directly above it. For example, digit 5 uses slot 2.
                                        float x = Util.GetMemoPosition_X(hint.del_candi_num.get(0) - 3, cellsize, posi[0]);
                                        float y = Util.GetMemoPosition_Y(hint.del_candi_num.get(0) - 3, cellsize, posi[1]);
                                        mHintObj.setTranslationX(x);
                                        mHintObj.setTranslationY(y);
                                        hintLayer.addView(mHintObj, new LinearLayout.LayoutParams(cellsize, cellsize));
                                    } else {
                                        // For a bottom-row candidate, two segments fill the slots
                                        // above it. For example, digit 8 uses slots 2 and 5.
                                        int posi[] = GetSquirePosition(lock_Line_cells.get(i).index);
                                        float x = Util.GetMemoPosition_X(hint.del_candi_num.get(0) - 6, cellsize, posi[0]);
                                        float y = Util.GetMemoPosition_Y(hint.del_candi_num.get(0) - 6, cellsize, posi[1]);
                                        mHintObj.setTranslationX(x);
                                        mHintObj.setTranslationY(y);

                                        float x1 = Util.GetMemoPosition_X(hint.del_candi_num.get(0) - 3, cellsize, posi[0]);
                                        float y1 = Util.GetMemoPosition_Y(hint.del_candi_num.get(0) - 3, cellsize, posi[1]);
                                        mHintObj1.setTranslationX(x1);
                                        mHintObj1.setTranslationY(y1);
                                        hintLayer.addView(mHintObj, new LinearLayout.LayoutParams(cellsize, cellsize));
                                        hintLayer.addView(mHintObj1, new LinearLayout.LayoutParams(cellsize, cellsize));
                                    }
                                } else if (lock_lineDir_cells.get(i) == HintData.ARROW_DIRECTION.LINE_DOWN) {
                                    // For a downward line, a top-row candidate needs the two slots
                                    // below it. For example, digit 2 uses slots 5 and 8.
                                    if (hint.del_candi_num.get(0) == 1 || hint.del_candi_num.get(0) == 2 || hint.del_candi_num.get(0) == 3) {
                                        int posi[] = GetSquirePosition(lock_Line_cells.get(i).index);
                                        float x = Util.GetMemoPosition_X(hint.del_candi_num.get(0) + 3, cellsize, posi[0]);
                                        float y = Util.GetMemoPosition_Y(hint.del_candi_num.get(0) + 3, cellsize, posi[1]);
                                        mHintObj.setTranslationX(x);
                                        mHintObj.setTranslationY(y);

                                        float x1 = Util.GetMemoPosition_X(hint.del_candi_num.get(0) + 6, cellsize, posi[0]);
                                        float y1 = Util.GetMemoPosition_Y(hint.del_candi_num.get(0) + 6, cellsize, posi[1]);
                                        mHintObj1.setTranslationX(x1);
                                        mHintObj1.setTranslationY(y1);
                                        hintLayer.addView(mHintObj, new LinearLayout.LayoutParams(cellsize, cellsize));
                                        hintLayer.addView(mHintObj1, new LinearLayout.LayoutParams(cellsize, cellsize));
                                    } else if (hint.del_candi_num.get(0) == 4 || hint.del_candi_num.get(0) == 5 || hint.del_candi_num.get(0) == 6) {
                                        int posi[] = GetSquirePosition(lock_Line_cells.get(i).index);
                                        // A middle-row candidate needs one slot below it.
                                        // mHintObj1 is also added here, but it has no translation
                                        // set, so it sits at the layer origin.
                                        float x = Util.GetMemoPosition_X(hint.del_candi_num.get(0) + 3, cellsize, posi[0]);
                                        float y = Util.GetMemoPosition_Y(hint.del_candi_num.get(0) + 3, cellsize, posi[1]);
                                        mHintObj.setTranslationX(x);
                                        mHintObj.setTranslationY(y);
                                        hintLayer.addView(mHintObj, new LinearLayout.LayoutParams(cellsize, cellsize));
                                        hintLayer.addView(mHintObj1, new LinearLayout.LayoutParams(cellsize, cellsize));
                                    } else {

                                    }
                                } else if (lock_lineDir_cells.get(i) == HintData.ARROW_DIRECTION.LINE_LEFT) {
                                    // A left-column candidate (1, 4, 7) has nothing further left
                                    // inside the cell, so nothing is drawn.
                                    if (hint.del_candi_num.get(0) == 1 || hint.del_candi_num.get(0) == 4 || hint.del_candi_num.get(0) == 7) {

                                    } else if (hint.del_candi_num.get(0) == 2 || hint.del_candi_num.get(0) == 5 || hint.del_candi_num.get(0) == 8) {
                                        int posi[] = GetSquirePosition(lock_Line_cells.get(i).index);
                                        // Middle-column digits (2, 5, 8) fill the one slot to
                                        // their left. For example, digit 5 uses slot 4.
                                        float x = Util.GetMemoPosition_X(hint.del_candi_num.get(0) - 1, cellsize, posi[0]);
                                        float y = Util.GetMemoPosition_Y(hint.del_candi_num.get(0) - 1, cellsize, posi[1]);
                                        mHintObj.setTranslationX(x);
                                        mHintObj.setTranslationY(y);
                                        hintLayer.addView(mHintObj, new LinearLayout.LayoutParams(cellsize, cellsize));
                                    } else {
                                        // Right-column digits (3, 6, 9) fill two slots to their
                                        // left. For example, digit 6 uses slots 5 and 4.
                                        int posi[] = GetSquirePosition(lock_Line_cells.get(i).index);
                                        float x = Util.GetMemoPosition_X(hint.del_candi_num.get(0) - 1, cellsize, posi[0]);
                                        float y = Util.GetMemoPosition_Y(hint.del_candi_num.get(0) - 1, cellsize, posi[1]);
                                        mHintObj.setTranslationX(x);
                                        mHintObj.setTranslationY(y);

                                        float x1 = Util.GetMemoPosition_X(hint.del_candi_num.get(0) - 2, cellsize, posi[0]);
                                        float y1 = Util.GetMemoPosition_Y(hint.del_candi_num.get(0) - 2, cellsize, posi[1]);
                                        mHintObj1.setTranslationX(x1);
                                        mHintObj1.setTranslationY(y1);
                                        hintLayer.addView(mHintObj, new LinearLayout.LayoutParams(cellsize, cellsize));
                                        hintLayer.addView(mHintObj1, new LinearLayout.LayoutParams(cellsize, cellsize));
                                    }
                                } else if (lock_lineDir_cells.get(i) == HintData.ARROW_DIRECTION.LINE_RIGHT) {
                                    if (hint.del_candi_num.get(0) == 1 || hint.del_candi_num.get(0) == 4 || hint.del_candi_num.get(0) == 7) {
                                        // For a rightward line, left-column digits fill two slots
                                        // to their right. For example, digit 7 uses slots 8 and 9.
                                        int posi[] = GetSquirePosition(lock_Line_cells.get(i).index);
                                        float x = Util.GetMemoPosition_X(hint.del_candi_num.get(0) + 1, cellsize, posi[0]);
                                        float y = Util.GetMemoPosition_Y(hint.del_candi_num.get(0) + 1, cellsize, posi[1]);
                                        mHintObj.setTranslationX(x);
                                        mHintObj.setTranslationY(y);

                                        float x1 = Util.GetMemoPosition_X(hint.del_candi_num.get(0) + 2, cellsize, posi[0]);
                                        float y1 = Util.GetMemoPosition_Y(hint.del_candi_num.get(0) + 2, cellsize, posi[1]);
                                        mHintObj1.setTranslationX(x1);
                                        mHintObj1.setTranslationY(y1);
                                        hintLayer.addView(mHintObj, new LinearLayout.LayoutParams(cellsize, cellsize));
                                        hintLayer.addView(mHintObj1, new LinearLayout.LayoutParams(cellsize, cellsize));
                                    } else if (hint.del_candi_num.get(0) == 2 || hint.del_candi_num.get(0) == 5 || hint.del_candi_num.get(0) == 8) {
                                        int posi[] = GetSquirePosition(lock_Line_cells.get(i).index);
                                        float x = Util.GetMemoPosition_X(hint.del_candi_num.get(0) + 1, cellsize, posi[0]);
                                        float y = Util.GetMemoPosition_Y(hint.del_candi_num.get(0) + 1, cellsize, posi[1]);
                                        mHintObj.setTranslationX(x);
                                        mHintObj.setTranslationY(y);
                                        hintLayer.addView(mHintObj, new LinearLayout.LayoutParams(cellsize, cellsize));
                                    } else {

                                    }
                                }
                                // This is set for every matching target cell, including the
                                // branches that draw nothing, so those cells never fall through to
                                // the full-cell drawing below.
                                isAdd = true;
                            }
                        }
                        if (isAdd == false) {
                            // A plain between cell gets three memo-size segments that span the
                            // whole cell along the line's axis.
                            hintLayer.addView(mHintObj, new LinearLayout.LayoutParams(cellsize, cellsize));
                            hintLayer.addView(mHintObj1, new LinearLayout.LayoutParams(cellsize, cellsize));
                            hintLayer.addView(mHintObj2, new LinearLayout.LayoutParams(cellsize, cellsize));

                            // The segments start at the cell origin and are moved into memo slots
                            // below. An arrow direction that matches no branch leaves all three at
                            // the origin.
                            int posi[] = GetSquirePosition(lock_Line_cells.get(i).index);
                            mHintObj.setTranslationX(posi[0]);
                            mHintObj.setTranslationY(posi[1]);

                            mHintObj1.setTranslationX(posi[0]);
                            mHintObj1.setTranslationY(posi[1]);
                            mHintObj2.setTranslationX(posi[0]);
                            mHintObj2.setTranslationY(posi[1]);

                            // For a vertical line, the segments take the memo column of the
                            // removed digit and cover its top, middle and bottom slots. num is
                            // that column's middle slot: 4, 5 or 6.
                            if (lock_lineDir_cells.get(i) == HintData.ARROW_DIRECTION.ARROW_UP || lock_lineDir_cells.get(i) == HintData.ARROW_DIRECTION.LINE_UP) {
                                int num = 0;
                                if (hint.del_candi_num.get(0) == 1 || hint.del_candi_num.get(0) == 4 || hint.del_candi_num.get(0) == 7) {// 1-4-7
                                    num = 4;
                                } else if (hint.del_candi_num.get(0) == 2 || hint.del_candi_num.get(0) == 5 || hint.del_candi_num.get(0) == 8) {// 2-5-8
                                    num = 5;
                                } else {// 3-6-9
                                    num = 6;
                                }
                                int posi1[] = GetSquirePosition(lock_Line_cells.get(i).index);
                                // Upward order: mHintObj, which carries the direction shape, takes
                                // the top slot (num - 3). For example, digit 9 gives num 6 and
                                // slots 3, 6 and 9.
                                float x = Util.GetMemoPosition_X(num - 3, cellsize, posi1[0]);
                                float y = Util.GetMemoPosition_Y(num - 3, cellsize, posi1[1]);
                                mHintObj.setTranslationX(x);
                                mHintObj.setTranslationY(y);

                                float x1 = Util.GetMemoPosition_X(num, cellsize, posi1[0]);
                                float y1 = Util.GetMemoPosition_Y(num, cellsize, posi1[1]);
                                mHintObj1.setTranslationX(x1);
                                mHintObj1.setTranslationY(y1);

                                float x2 = Util.GetMemoPosition_X(num + 3, cellsize, posi1[0]);
                                float y2 = Util.GetMemoPosition_Y(num + 3, cellsize, posi1[1]);
                                mHintObj2.setTranslationX(x2);
                                mHintObj2.setTranslationY(y2);

                            } else if (lock_lineDir_cells.get(i) == HintData.ARROW_DIRECTION.ARROW_DOWN || lock_lineDir_cells.get(i) == HintData.ARROW_DIRECTION.LINE_DOWN) {
                                int num = 0;
                                if (hint.del_candi_num.get(0) == 1 || hint.del_candi_num.get(0) == 4 || hint.del_candi_num.get(0) == 7) {// 1-4-7
                                    num = 4;
                                } else if (hint.del_candi_num.get(0) == 2 || hint.del_candi_num.get(0) == 5 || hint.del_candi_num.get(0) == 8) {// 2-5-8
                                    num = 5;
                                } else {// 3-6-9
                                    num = 6;
                                }
                                int posi1[] = GetSquirePosition(lock_Line_cells.get(i).index);
                                // Downward order is flipped: the shaped segment takes the bottom
                                // slot (num + 3), so an arrow head points down.
                                float x = Util.GetMemoPosition_X(num + 3, cellsize, posi1[0]);
                                float y = Util.GetMemoPosition_Y(num + 3, cellsize, posi1[1]);
                                mHintObj.setTranslationX(x);
                                mHintObj.setTranslationY(y);

                                float x1 = Util.GetMemoPosition_X(num, cellsize, posi1[0]);
                                float y1 = Util.GetMemoPosition_Y(num, cellsize, posi1[1]);
                                mHintObj1.setTranslationX(x1);
                                mHintObj1.setTranslationY(y1);

                                float x2 = Util.GetMemoPosition_X(num - 3, cellsize, posi1[0]);
                                float y2 = Util.GetMemoPosition_Y(num - 3, cellsize, posi1[1]);
                                mHintObj2.setTranslationX(x2);
                                mHintObj2.setTranslationY(y2);
                            } else if (lock_lineDir_cells.get(i) == HintData.ARROW_DIRECTION.ARROW_LEFT || lock_lineDir_cells.get(i) == HintData.ARROW_DIRECTION.LINE_LEFT) {
                                // For a horizontal line, the segments take the memo row of the
                                // removed digit. num is that row's middle slot: 2, 5 or 8.
                                int num = 0;
                                if (hint.del_candi_num.get(0) == 1 || hint.del_candi_num.get(0) == 2 || hint.del_candi_num.get(0) == 3) {// 1-2-3
                                    num = 2;
                                } else if (hint.del_candi_num.get(0) == 4 || hint.del_candi_num.get(0) == 5 || hint.del_candi_num.get(0) == 6) {// 4-5-6
                                    num = 5;
                                } else {// 7-8-9
                                    num = 8;
                                }
                                int posi1[] = GetSquirePosition(lock_Line_cells.get(i).index);
                                // Leftward order: the shaped segment takes the leftmost slot (num
                                // - 1). For example, digit 4 gives num 5 and slots 4, 5 and 6.
                                float x = Util.GetMemoPosition_X(num - 1, cellsize, posi1[0]);
                                float y = Util.GetMemoPosition_Y(num - 1, cellsize, posi1[1]);
                                mHintObj.setTranslationX(x);
                                mHintObj.setTranslationY(y);

                                float x1 = Util.GetMemoPosition_X(num, cellsize, posi1[0]);
                                float y1 = Util.GetMemoPosition_Y(num, cellsize, posi1[1]);
                                mHintObj1.setTranslationX(x1);
                                mHintObj1.setTranslationY(y1);

                                float x2 = Util.GetMemoPosition_X(num + 1, cellsize, posi1[0]);
                                float y2 = Util.GetMemoPosition_Y(num + 1, cellsize, posi1[1]);
                                mHintObj2.setTranslationX(x2);
                                mHintObj2.setTranslationY(y2);
                            } else if (lock_lineDir_cells.get(i) == HintData.ARROW_DIRECTION.ARROW_RIGHT || lock_lineDir_cells.get(i) == HintData.ARROW_DIRECTION.LINE_RIGHT) {
                                int num = 0;
                                if (hint.del_candi_num.get(0) == 1 || hint.del_candi_num.get(0) == 2 || hint.del_candi_num.get(0) == 3) {// 1-2-3
                                    num = 2;
                                } else if (hint.del_candi_num.get(0) == 4 || hint.del_candi_num.get(0) == 5 || hint.del_candi_num.get(0) == 6) {// 4-5-6
                                    num = 5;
                                } else {// 7-8-9
                                    num = 8;
                                }
                                int posi1[] = GetSquirePosition(lock_Line_cells.get(i).index);
                                // Rightward order is flipped: the shaped segment takes the
                                // rightmost slot (num + 1).
                                float x = Util.GetMemoPosition_X(num + 1, cellsize, posi1[0]);
                                float y = Util.GetMemoPosition_Y(num + 1, cellsize, posi1[1]);
                                mHintObj.setTranslationX(x);
                                mHintObj.setTranslationY(y);

                                float x1 = Util.GetMemoPosition_X(num, cellsize, posi1[0]);
                                float y1 = Util.GetMemoPosition_Y(num, cellsize, posi1[1]);
                                mHintObj1.setTranslationX(x1);
                                mHintObj1.setTranslationY(y1);

                                float x2 = Util.GetMemoPosition_X(num - 1, cellsize, posi1[0]);
                                float y2 = Util.GetMemoPosition_Y(num - 1, cellsize, posi1[1]);
                                mHintObj2.setTranslationX(x2);
                                mHintObj2.setTranslationY(y2);
                            }
                        }
                    }
                }
                // NakedPairs
                else if (hint.method == HintData.HINT_METHOD.NAKEDPAIRS) {
                    // OK
                    for (int i = 0; i < hint.lock_posi.size(); i++) {
                        // NakedPairs OK markers go on every digit of del_candi_num in each locked
                        // cell, whether or not that digit is still in the cell's memo.
                        for (int j = 0; j < hint.del_candi_num.size(); j++) {
                            HintObj mHintObj = new HintObj(ctx);
                            mHintObj.setObj(HintData.HINT_OBJ.OK);
                            int cellsize = Util.GetMemoCellSize(cell_size);
                            hintLayer.addView(mHintObj, new LinearLayout.LayoutParams(cellsize, cellsize));

                            int posi[] = GetSquirePosition(hint.lock_posi.get(i).index);
                            float x = Util.GetMemoPosition_X(hint.del_candi_num.get(j), cellsize, posi[0]);
                            float y = Util.GetMemoPosition_Y(hint.del_candi_num.get(j), cellsize, posi[1]);

                            mHintObj.setTranslationX(x);
                            mHintObj.setTranslationY(y);
                        }
                    }
                    // NG
                    for (int i = 0; i < hint.candi_posi.size(); i++) {
                        for (int j = 0; j < hint.del_candi_num.size(); j++) {
                            // NG markers go only where the player's current memo still holds the
                            // digit. An already removed candidate gets no marker, so an empty
                            // result draws nothing.
                            if (boardData.AllData.get(hint.candi_posi.get(i).index).Memo.contains(hint.del_candi_num.get(j))) {
                                HintObj mHintObj = new HintObj(ctx);
                                mHintObj.setObj(HintData.HINT_OBJ.NG);
                                int cellsize = Util.GetMemoCellSize(cell_size);
                                hintLayer.addView(mHintObj, new LinearLayout.LayoutParams(cellsize, cellsize));

                                int posi[] = GetSquirePosition(hint.candi_posi.get(i).index);
                                float x = Util.GetMemoPosition_X(hint.del_candi_num.get(j), cellsize, posi[0]);
                                float y = Util.GetMemoPosition_Y(hint.del_candi_num.get(j), cellsize, posi[1]);

                                mHintObj.setTranslationX(x);
                                mHintObj.setTranslationY(y);
                            }
                        }
                    }
                }
                // HiddenPairs
                else if (hint.method == HintData.HINT_METHOD.HIDDENPAIRS) {
                    // OK
                    for (int i = 0; i < hint.lock_posi.size(); i++) {
                        for (int j = 0; j < hint.del_candi_num.size(); j++) {
                            HintObj mHintObj = new HintObj(ctx);
                            mHintObj.setObj(HintData.HINT_OBJ.OK);
                            int cellsize = Util.GetMemoCellSize(cell_size);
                            hintLayer.addView(mHintObj, new LinearLayout.LayoutParams(cellsize, cellsize));

                            int posi[] = GetSquirePosition(hint.lock_posi.get(i).index);
                            float x = Util.GetMemoPosition_X(hint.del_candi_num.get(j), cellsize, posi[0]);
                            float y = Util.GetMemoPosition_Y(hint.del_candi_num.get(j), cellsize, posi[1]);

                            mHintObj.setTranslationX(x);
                            mHintObj.setTranslationY(y);
                        }
                    }
                    // NG
                    for (int i = 0; i < hint.del_candi_potiList.size(); i++) {
                        // HiddenPairs walks del_candi_potiList and candi_posi with the same index
                        // i. The two lists are expected to line up entry for entry and to be the
                        // same length.
                        for (int j = 0; j < hint.del_candi_potiList.get(i).Memo.size(); j++) {
                            if (boardData.AllData.get(hint.candi_posi.get(i).index).Memo.contains(hint.del_candi_potiList.get(i).Memo.get(j))) {
                                HintObj mHintObj = new HintObj(ctx);
                                mHintObj.setObj(HintData.HINT_OBJ.NG);
                                int cellsize = Util.GetMemoCellSize(cell_size);
                                hintLayer.addView(mHintObj, new LinearLayout.LayoutParams(cellsize, cellsize));

                                int posi[] = GetSquirePosition(hint.candi_posi.get(i).index);
                                float x = Util.GetMemoPosition_X(hint.del_candi_potiList.get(i).Memo.get(j), cellsize, posi[0]);
                                float y = Util.GetMemoPosition_Y(hint.del_candi_potiList.get(i).Memo.get(j), cellsize, posi[1]);

                                mHintObj.setTranslationX(x);
                                mHintObj.setTranslationY(y);
                            }
                        }
                    }
                }
                // NakedTriples
                else if (hint.method == HintData.HINT_METHOD.NAKEDTRIPLES) {
                    // OK
                    for (int i = 0; i < hint.lock_posi.size(); i++) {
                        for (int j = 0; j < hint.del_candi_num.size(); j++) {
                            // For triples, a locked cell may hold only some of the three digits,
                            // so OK markers are drawn only where the memo still has the digit.
                            if (boardData.AllData.get(hint.lock_posi.get(i).index).Memo.contains(hint.del_candi_num.get(j))) {
                                HintObj mHintObj = new HintObj(ctx);
                                mHintObj.setObj(HintData.HINT_OBJ.OK);
                                int cellsize = Util.GetMemoCellSize(cell_size);
                                hintLayer.addView(mHintObj, new LinearLayout.LayoutParams(cellsize, cellsize));

                                int posi[] = GetSquirePosition(hint.lock_posi.get(i).index);
                                float x = Util.GetMemoPosition_X(hint.del_candi_num.get(j), cellsize, posi[0]);
                                float y = Util.GetMemoPosition_Y(hint.del_candi_num.get(j), cellsize, posi[1]);

                                mHintObj.setTranslationX(x);
                                mHintObj.setTranslationY(y);
                            }
                        }
                    }
                    // NG
                    for (int i = 0; i < hint.candi_posi.size(); i++) {
                        for (int j = 0; j < hint.del_candi_num.size(); j++) {
                            // Both operands of this && test the same thing, so the result equals a
                            // single contains check.
                            if (boardData.AllData.get(hint.candi_posi.get(i).index).Memo.contains(hint.del_candi_num.get(j)) && boardData.AllData.get(hint.candi_posi.get(i).index).Memo.contains(hint.del_candi_num.get(j))) {
                                HintObj mHintObj = new HintObj(ctx);
                                mHintObj.setObj(HintData.HINT_OBJ.NG);
                                int cellsize = Util.GetMemoCellSize(cell_size);
                                hintLayer.addView(mHintObj, new LinearLayout.LayoutParams(cellsize, cellsize));

                                int posi[] = GetSquirePosition(hint.candi_posi.get(i).index);
                                float x = Util.GetMemoPosition_X(hint.del_candi_num.get(j), cellsize, posi[0]);
                                float y = Util.GetMemoPosition_Y(hint.del_candi_num.get(j), cellsize, posi[1]);

                                mHintObj.setTranslationX(x);
                                mHintObj.setTranslationY(y);
                            }
                        }
                    }
                }
                // HiddenTriples
                else if (hint.method == HintData.HINT_METHOD.HIDDENTRIPLES) {
                    // OK
                    for (int i = 0; i < hint.lock_posi.size(); i++) {
                        for (int j = 0; j < hint.del_candi_num.size(); j++) {
                            if (boardData.AllData.get(hint.lock_posi.get(i).index).Memo.contains(hint.del_candi_num.get(j))) {
                                HintObj mHintObj = new HintObj(ctx);
                                mHintObj.setObj(HintData.HINT_OBJ.OK);
                                int cellsize = Util.GetMemoCellSize(cell_size);
                                hintLayer.addView(mHintObj, new LinearLayout.LayoutParams(cellsize, cellsize));

                                int posi[] = GetSquirePosition(hint.lock_posi.get(i).index);
                                float x = Util.GetMemoPosition_X(hint.del_candi_num.get(j), cellsize, posi[0]);
                                float y = Util.GetMemoPosition_Y(hint.del_candi_num.get(j), cellsize, posi[1]);

                                mHintObj.setTranslationX(x);
                                mHintObj.setTranslationY(y);
                            }
                        }
                    }
                    // NG
                    for (int i = 0; i < hint.del_candi_potiList.size(); i++) {
                        // HiddenTriples NG cells come from del_candi_potiList. Each memo entry is
                        // tested against lock_candi_num, not del_candi_num.
                        for (int j = 0; j < hint.lock_candi_num.size(); j++) {
                            if (boardData.AllData.get(hint.del_candi_potiList.get(i).index).Memo.contains(hint.lock_candi_num.get(j))) {
                                HintObj mHintObj = new HintObj(ctx);
                                mHintObj.setObj(HintData.HINT_OBJ.NG);
                                int cellsize = Util.GetMemoCellSize(cell_size);
                                hintLayer.addView(mHintObj, new LinearLayout.LayoutParams(cellsize, cellsize));

                                int posi[] = GetSquirePosition(hint.del_candi_potiList.get(i).index);
                                float x = Util.GetMemoPosition_X(hint.lock_candi_num.get(j), cellsize, posi[0]);
                                float y = Util.GetMemoPosition_Y(hint.lock_candi_num.get(j), cellsize, posi[1]);

                                mHintObj.setTranslationX(x);
                                mHintObj.setTranslationY(y);
                            }
                        }
                    }
                }
                // XWing
                else if (hint.method == HintData.HINT_METHOD.XWING) {
                    // OK
                    for (int i = 0; i < hint.lock_posi.size(); i++) {
                        // XWing uses the same scheme as HiddenTriples: OK on del_candi_num in
                        // lock_posi, and NG on lock_candi_num in del_candi_potiList.
                        for (int j = 0; j < hint.del_candi_num.size(); j++) {
                            if (boardData.AllData.get(hint.lock_posi.get(i).index).Memo.contains(hint.del_candi_num.get(j))) {
                                HintObj mHintObj = new HintObj(ctx);
                                mHintObj.setObj(HintData.HINT_OBJ.OK);
                                int cellsize = Util.GetMemoCellSize(cell_size);
                                hintLayer.addView(mHintObj, new LinearLayout.LayoutParams(cellsize, cellsize));

                                int posi[] = GetSquirePosition(hint.lock_posi.get(i).index);
                                float x = Util.GetMemoPosition_X(hint.del_candi_num.get(j), cellsize, posi[0]);
                                float y = Util.GetMemoPosition_Y(hint.del_candi_num.get(j), cellsize, posi[1]);

                                mHintObj.setTranslationX(x);
                                mHintObj.setTranslationY(y);
                            }
                        }
                    }
                    // NG
                    for (int i = 0; i < hint.del_candi_potiList.size(); i++) {
                        for (int j = 0; j < hint.lock_candi_num.size(); j++) {
                            if (boardData.AllData.get(hint.del_candi_potiList.get(i).index).Memo.contains(hint.lock_candi_num.get(j))) {
                                HintObj mHintObj = new HintObj(ctx);
                                mHintObj.setObj(HintData.HINT_OBJ.NG);
                                int cellsize = Util.GetMemoCellSize(cell_size);
                                hintLayer.addView(mHintObj, new LinearLayout.LayoutParams(cellsize, cellsize));

                                int posi[] = GetSquirePosition(hint.del_candi_potiList.get(i).index);
                                float x = Util.GetMemoPosition_X(hint.lock_candi_num.get(j), cellsize, posi[0]);
                                float y = Util.GetMemoPosition_Y(hint.lock_candi_num.get(j), cellsize, posi[1]);

                                mHintObj.setTranslationX(x);
                                mHintObj.setTranslationY(y);
                            }
                        }
                    }
                }
            } else {
                // Showing an already built overlay only makes it visible again. Translations are
                // not recomputed, so a change in layout since the build is not reflected.
                for (int i = 0; i < hintLayer.getChildCount(); i++) {
                    View childv = hintLayer.getChildAt(i);
                    childv.setVisibility(VISIBLE);
                }
            }
        } else {
            // Hiding keeps the views in place, so the next call with on=true reshows them without
            // rebuilding.
            for (int i = 0; i < hintLayer.getChildCount(); i++) {
                View childv = hintLayer.getChildAt(i);
                childv.setVisibility(INVISIBLE);
            }
        }
    }

    /**
     * This is the pixel edge of one board cell. It is 0 until set elsewhere, and at 0 every
     * overlay would be zero-sized.
     */
    private int cell_size = 0;

    private BoardData boardData;


    /**
     * The 81 cells used to build hints are indexed so that list position equals Squire.index. The
     * ±1 and ±9 walks above read from this list by position.
     */
    private List<Squire> HintcandiList = new ArrayList<>();
    private HintData hint;

    /**
     * This layer holds all hint overlays. Its child count is what decides whether SetHintOBJ
     * rebuilds the overlay or only toggles its visibility.
     */
    private RelativeLayout hintLayer;

}

/*
 * Hint overlay cell: it inflates the hintobj layout, which holds a cursor, OK and NG marks, four
 * arrows and two guide lines, all hidden at the start. setObj and setArrowObj each make one of
 * these images visible according to a HintData value. Neither method hides anything, so marks
 * build up across calls. The only hiding shown is the one done in init.
 */
package jp.co.dravorio.NPK.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import jp.co.dravorio.NPK.R;
import jp.co.dravorio.NPK.util.HintData;

public class HintObj extends LinearLayout {

    // ---------------------------------------------------------------------------------------------
    // 変数
    // ---------------------------------------------------------------------------------------------
    private Context ctx;
    private View	layout;

    // カーソル
    private ImageView cursor;

    // チェックマーク
    private ImageView ok;
    private ImageView ng;

    // 矢印
    private ImageView arrow_right;
    private ImageView arrow_up;
    private ImageView arrow_down;
    private ImageView arrow_left;

    // 補助線
    private ImageView line_port;
    private ImageView line_verti;

    /**
     * All three constructors end in init, so every instance starts with every image hidden,
     * whichever constructor creates it.
     */
    public HintObj(Context context, AttributeSet attrs, int defStyle){
        super(context, attrs, defStyle);

        init(context);
    }

    public HintObj(Context context, AttributeSet attrs){
        super(context, attrs);

        init(context);
    }

    public HintObj(Context context) {
        super(context);

        init(context);
    }

    //-------------------------------------------------
    // OBJの表示
    //-------------------------------------------------
    public void setObj(HintData.HINT_OBJ obj)
    {
        // Only OK, NG and CURSOR show an image; any other value, including null, leaves the view
        // as it is.
        if ( obj == HintData.HINT_OBJ.OK ){
            ok.setVisibility(View.VISIBLE);
        }
        else if ( obj == HintData.HINT_OBJ.NG ){
            ng.setVisibility(View.VISIBLE);
        }
        else if ( obj == HintData.HINT_OBJ.CURSOR ){
            cursor.setVisibility(View.VISIBLE);
        }
    }

    //-------------------------------------------------
    // ArrowObjの表示
    //-------------------------------------------------
    public void setArrowObj(HintData.ARROW_DIRECTION arrow)
    {
        // Each arrow direction has its own image, but the guide lines share theirs: LINE_UP and
        // LINE_DOWN both show line_port, and LINE_LEFT and LINE_RIGHT both show line_verti. For
        // example, LINE_UP followed by LINE_DOWN leaves a single line visible. A value that
        // matches no branch shows nothing.
        if ( arrow == HintData.ARROW_DIRECTION.ARROW_UP ){
            arrow_up.setVisibility(View.VISIBLE);
        }
        else if ( arrow == HintData.ARROW_DIRECTION.ARROW_DOWN ){
            arrow_down.setVisibility(View.VISIBLE);
        }
        else if ( arrow == HintData.ARROW_DIRECTION.ARROW_LEFT ){
            arrow_left.setVisibility(View.VISIBLE);
        }
        else if ( arrow == HintData.ARROW_DIRECTION.ARROW_RIGHT ){
            arrow_right.setVisibility(View.VISIBLE);
        }
        else if ( arrow == HintData.ARROW_DIRECTION.LINE_UP ){
            line_port.setVisibility(View.VISIBLE);
        }
        else if ( arrow == HintData.ARROW_DIRECTION.LINE_DOWN ){
            line_port.setVisibility(View.VISIBLE);
        }
        else if ( arrow == HintData.ARROW_DIRECTION.LINE_LEFT ){
            line_verti.setVisibility(View.VISIBLE);
        }
        else if ( arrow == HintData.ARROW_DIRECTION.LINE_RIGHT ){
            line_verti.setVisibility(View.VISIBLE);
        }
    }

    private void init(Context context)
    {
        ctx = context;

        // Inflating into this attaches the children to this view, and the lookups below go through
        // the returned root.
        layout = LayoutInflater.from(context).inflate(R.layout.hintobj, this);

        // カーソル
        cursor = (ImageView)layout.findViewById(R.id.hint_cursor);

        // チェックマーク
        ok = (ImageView)layout.findViewById(R.id.hint_ok);
        ng = (ImageView)layout.findViewById(R.id.hint_ng);

        // 矢印
        arrow_right = (ImageView)layout.findViewById(R.id.hint_arrow_right);
        arrow_up = (ImageView)layout.findViewById(R.id.hint_arrow_up);
        arrow_left = (ImageView)layout.findViewById(R.id.hint_arrow_left);
        arrow_down = (ImageView)layout.findViewById(R.id.hint_arrow_down);

        // 補助線
        line_port = (ImageView)layout.findViewById(R.id.hint_line_port);
        line_verti = (ImageView)layout.findViewById(R.id.hint_line_verti);

        // 初期状態
        cursor.setVisibility(View.INVISIBLE);
        ok.setVisibility(View.INVISIBLE);
        ng.setVisibility(View.INVISIBLE);
        arrow_right.setVisibility(View.INVISIBLE);
        arrow_up.setVisibility(View.INVISIBLE);
        arrow_left.setVisibility(View.INVISIBLE);
        arrow_down.setVisibility(View.INVISIBLE);
        line_port.setVisibility(View.INVISIBLE);
        line_verti.setVisibility(View.INVISIBLE);
    }

    private void releaseObj()
    {
    }
}

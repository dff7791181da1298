package jp.co.dravorio.NPK.custom;
import android.util.Log;
import android.widget.LinearLayout;
import java.util.ArrayList;
import java.util.List;
import jp.co.dravorio.NPK.util.BoardData;
import jp.co.dravorio.NPK.util.HintData;
import jp.co.dravorio.NPK.util.Squire;
import jp.co.dravorio.NPK.util.Util;

/**
 * Sudoku hint search over a 9x9 board; both searches scan rows, then columns, then blocks, and
 * return at the first unit that yields a hint, so that order decides which hint is shown when
 * several exist.
 */
public class GamePlayView extends LinearLayout  implements HeaderDelegate,GameButtonDelegate,NumberButtonDelegate,BoadButtonDelegate,DialogViewDelegate,MenuDelegate,ClearDelegate,HintViewDelegate{



    public static String TAG_GAME ="GAME";

    private List<Squire> HintcandiList =new ArrayList<Squire>();
    private BoardData boardData;



    private HintData hint;

    /**
     * ヒント隠れたトリプルズを探す
     *
     * @return true:有効なヒントがある false:有効なヒントなし
     */
    private boolean isHiddenTriples(){

        Log.d(TAG_GAME,"isHiddenTriples");

        //隠れたトリプルズ
        for (int i=0;i<3;i++){
            HintData.HINT_TYPE hintType;
            switch (i){
                case 0:	//行単位
                    hintType = HintData.HINT_TYPE.ROW;
                    break;

                case 1:	//列単位
                    hintType = HintData.HINT_TYPE.COLUMN;
                    break;

                case 2:	//ブロック単位
                default:
                    hintType = HintData.HINT_TYPE.BLOCK;
                    break;
            }

            for(int j=0;j<9;j++){
                List<Squire> curList = new ArrayList<Squire>(); 	//行、列、ブロック内のリスト
                //該当データの取得
                for(int k=0;k<81;k++){
                    int indexType=0;
                    if(hintType== HintData.HINT_TYPE.BLOCK){
                        // Assumes HintcandiList holds exactly 81 cells with row, column and block
                        // values from 0 to 8; a shorter list throws here.
                        indexType= HintcandiList.get(k).block;
                    }else if(hintType==HintData.HINT_TYPE.ROW){
                        indexType= HintcandiList.get(k).row;
                    }else if(hintType==HintData.HINT_TYPE.COLUMN){
                        indexType= HintcandiList.get(k).column;
                    }
                    if(indexType==j){
                        curList.add(HintcandiList.get(k));	// 該当する行、列、ブロックをリストを作成
                    }
                }

                //添え字に各数字が存在する回数を設定
                int[] pC=new int[9];
                for(int k=0;k<9;k++){
                    pC[k]=0;
                }
                for(int k=0;k<curList.size();k++){
                    // The memo is positional: slot l stands for digit l+1 and a non-zero entry
                    // means that digit is still a candidate, so memo lists must be at most 9 long
                    // to index pC.
                    List<Integer> mLst=boardData.AllData.get(curList.get(k).index).Memo;
                    for(int l=0;l<mLst.size();l++){
                        if(mLst.get(l)!=0){
                            pC[l]++;	//メモが存在する事をカウント
                        }
                    }
                }

                // 存在するメモセル数が3つ以下の数字のリストを作る
                List<Integer> pNum=new ArrayList<Integer>();
                List<Integer> pNumCnt=new ArrayList<Integer>();
                for(int k=0;k<9;k++){ 	//数字ごとに検査
                    // A digit with zero memos in the unit also passes this test; such digits add
                    // no cells to pList because no memo contains them.
                    if(pC[k]<=3){	//存在する数が３つ以下の数字見つけたら
                        pNum.add(k+1);
                        pNumCnt.add(pC[k]);	//カウントを記憶
                    }
                }

                // 存在するメモセルのリスト作成 対象数字を含むセルのリストを作る
                List<Squire> pList = new ArrayList<Squire>();
                for(int k=0;k<curList.size();k++){
                    int tTar=0;
                    for(int l=0;l<pNum.size();l++){
                        // contains is checked against the digit value, which matches only when a
                        // memo slot stores its digit rather than just a flag.
                        if(curList.get(k).Memo.contains(pNum.get(l))){
                            tTar++;
                        }
                    }
                    if(tTar>0){
                        pList.add(curList.get(k));
                    }
                }
                //3つ以上のセルが存在する場合
                if(pList.size()>=3){
                    for(int t1=0;t1<pList.size();t1++){
                        for(int t2=0;t2<pList.size();t2++){
                            for(int t3=0;t3<pList.size();t3++){
                                // Every ordered triple of distinct indices is tried, so each set
                                // of three cells is visited six times; the first match returns, so
                                // the repetition only costs time.
                                if(t1!=t2 && t1!=t3 && t2!=t3){	//重複を避ける(添え字の重複)
                                    int[] tC=new int[9];	//それぞれの添え字に各数字が存在する回数を設定
                                    for(int l=0;l<9;l++){
                                        tC[l]=0;
                                    }
                                    List<Integer> mLst1=boardData.AllData.get(pList.get(t1).index).Memo;
                                    List<Integer> mLst2=boardData.AllData.get(pList.get(t2).index).Memo;
                                    List<Integer> mLst3=boardData.AllData.get(pList.get(t3).index).Memo;
                                    List<Integer> formNum=new ArrayList<Integer>();	//トリプルする数字
                                    List<Integer> toNum=new ArrayList<Integer>();	//トリプルする以外の数字
                                    for(int l=0;l<mLst1.size();l++){
                                        int cnt=0;
                                        if(mLst1.get(l)!=0){
                                            cnt++;
                                        }
                                        if(mLst2.get(l)!=0){
                                            cnt++;
                                        }
                                        if(mLst3.get(l)!=0){
                                            cnt++;
                                        }
                                        tC[l]=cnt;
                                        // A digit belongs to the triple only when every memo of it
                                        // in the unit lies inside these three cells, i.e. the
                                        // per-cell count equals the unit-wide count; for example
                                        // pC[4]=2 and tC[4]=2 means digit 5 appears only within
                                        // the chosen three.
                                        if((pC[l]==tC[l]) && tC[l]!=0){
                                            if(!formNum.contains(l+1)){
                                                formNum.add(l+1);
                                            }
                                        }else if(tC[l]!=0){
                                            if(!toNum.contains(l+1)){
                                                toNum.add(l+1);
                                            }
                                        }
                                    }

                                    //3つの数字か？
                                    if(formNum.size()==3){
                                        List<Integer> delPotiNum = new ArrayList<Integer>();
                                        List<Squire> delPoti=new ArrayList<Squire>();
                                        List<Squire> candiPoti= new ArrayList<Squire>();
                                        List<Integer> showNum=new ArrayList<Integer>();

                                        for(int l=0;l<formNum.size();l++){
                                            delPotiNum.add(formNum.get(l)); 	//基準から得られた削除すべき数字
                                        }

                                        delPoti.add(boardData.AllData.get(pList.get(t1).index));	//基準から得られたロックの場所(セル)
                                        delPoti.add(boardData.AllData.get(pList.get(t2).index));	//基準から得られたロックの場所(セル)
                                        delPoti.add(boardData.AllData.get(pList.get(t3).index));	//基準から得られたロックの場所(セル)

                                        if(delPoti.size()>=3){
                                            // ロックセルから表示するメモ数字を抜き出す
                                            for(int l=0;l<delPoti.size();l++){
                                                for(int k=0;k<toNum.size();k++){
                                                    if(delPoti.get(l).Memo.contains(toNum.get(k))){
                                                        if(!showNum.contains(toNum.get(k))){
                                                            showNum.add(toNum.get(k));
                                                        }
                                                        // 表示(削除)メモ
                                                        candiPoti.add(delPoti.get(l));
                                                    }
                                                }
                                            }

                                            // 削除できるセルが存在する場合
                                            if(candiPoti.size()!=0){
                                                // ヒント内容をセットする
                                                hint = new HintData();
                                                hint.method=HintData.HINT_METHOD.HIDDENTRIPLES;
                                                hint.type = hintType;
                                                // For hidden triples the digits to remove are the
                                                // non-triple digits shown in the locked cells, while
                                                // del_candi_num keeps the three triple digits
                                                // themselves.
                                                hint.lock_candi_num =showNum;	//-->ロックセルからチェックメモ削除
                                                hint.lock_posi = delPoti; 		//-->ロック場所
                                                hint.del_candi_potiList = candiPoti;
                                                hint.del_candi_num = delPotiNum;
                                                hint.candi_posi = candiPoti;	//<--表示(削除)セル
                                                hint.isInput = false;
                                                hint.isShowed = false;
                                                // Hint display starts from page 1 and is marked
                                                // unseen and not yet applied.
                                                hint.cPage = 1;

                                                for(int s=0;s<hint.del_candi_num.size();s++){
                                                    Log.d(TAG_GAME,"locl num:"+String.valueOf(hint.del_candi_num.get(s)));
                                                }

                                                for(int s=0;s<hint.lock_posi.size();s++){
                                                    Log.d(TAG_GAME,"lock posi:"+hint.lock_posi.get(s).index);
                                                }

                                                return true;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // No row, column or block produced a hidden triple with something to remove.
        return false;
    }

    /**
     * ネイキッドトリプルズを探す
     *
     * @return true:有効なヒントがある false:有効なヒントなし
     */
    private boolean isNakedTriples(){

        Log.d(TAG_GAME,"isNakedTriples");
        //ネイキッドトリプルズを探す
        for (int i=0;i<3;i++){
            HintData.HINT_TYPE hintType;
            switch (i){
                case 0:	// 行単位
                    hintType = HintData.HINT_TYPE.ROW;
                    break;

                case 1:	// 列単位
                    hintType = HintData.HINT_TYPE.COLUMN;
                    break;

                case 2:	// ブロック単位
                default:
                    hintType = HintData.HINT_TYPE.BLOCK;
                    break;
            }

            for(int j=0;j<9;j++){
                // 行、列、ブロック内のリスト
                List<Squire> curList = new ArrayList<Squire>();
                // 該当データの取得
                for(int k=0;k<81;k++){
                    int indexType=0;
                    if(hintType== HintData.HINT_TYPE.BLOCK){
                        indexType= HintcandiList.get(k).block;
                    }else if(hintType==HintData.HINT_TYPE.ROW){
                        indexType= HintcandiList.get(k).row;
                    }else if(hintType==HintData.HINT_TYPE.COLUMN){
                        indexType= HintcandiList.get(k).column;
                    }

                    if(indexType==j){
                        curList.add(HintcandiList.get(k));
                    }
                }

                //該当セルのリスト 存在するメモセル数が１〜３個のセルの場合
                List<Squire> pTarList = new ArrayList<Squire>();

                // curListからメモセルが残っていて残数が3個以下(1個以上)のSquireリストを作る
                for(int k=0;k<curList.size();k++){
                    //存在するメモセル数カウント
                    int tPcnt=0;

                    List<Integer> mLst=curList.get(k).Memo;
                    for(int l=0;l<mLst.size();l++){
                        if(mLst.get(l)!=0){
                            tPcnt++;
                        }
                    }

                    //存在するメモセル数が１〜３つの場合
                    if(tPcnt<=3 && tPcnt > 0){
                        pTarList.add(curList.get(k));
                    }
                }

                // pTarListが３つ以上の場合
                if(pTarList.size()>=3){
                    for(int k=0;k<pTarList.size();k++){
                        List<Integer> memList= Util.GetMemoNumbers(boardData.AllData.get(pTarList.get(k).index).Memo);	//該当のチェックメモ

                        // A cell with only one memo is skipped by this test; it is handled by the
                        // single-digit branch only when memList holds one number, which this check
                        // excludes.
                        if(memList.size() >= 2){
                            // 数字が２つの場合
                            if(memList.size() == 2){
                                //他の数字が存在しないかを調べる
                                for(int l=0;l<curList.size();l++){
                                    List<Integer> o1Mem=new ArrayList<Integer> ();	//該当のチェックメモがない数字
                                    List<Integer> mLst=boardData.AllData.get(curList.get(l).index).Memo;
                                    for(int m=0;m<mLst.size();m++){
                                        if(mLst.get(m)!=0){
                                            o1Mem.add(mLst.get(m));
                                        }
                                    }

                                    // 他数字が１つまで存在し、memLstにない場合 -> 他数字を追加
                                    if(o1Mem.size()==1 && !memList.contains(o1Mem.get(0))){
                                        for(int m=0;m<curList.size();m++){
                                            if(curList.get(m).index !=pTarList.get(k).index && curList.get(m).index !=curList.get(l).index){
                                                // メモが３つの数字のみで構成されている場合に追加
                                                if(boardData.AllData.get(curList.get(m).index).Memo.contains(memList.get(0))||
                                                        boardData.AllData.get(curList.get(m).index).Memo.contains(memList.get(1))||
                                                        boardData.AllData.get(curList.get(m).index).Memo.contains(o1Mem.get(0))){
                                                    List<Integer> tMem=Util.GetMemoNumbers(boardData.AllData.get(curList.get(m).index).Memo);
                                                    boolean flg=true;
                                                    for(int n=0;n<tMem.size();n++){
                                                        // Integer operands are compared with ==, so this is
                                                        // reference equality on boxed values; it holds for
                                                        // cached small boxed values and memo digits stay
                                                        // within 1 to 9.
                                                        if(tMem.get(n) == memList.get(0) || tMem.get(n) == memList.get(1) || tMem.get(n) == o1Mem.get(0)){

                                                        }else{
                                                            flg=false;
                                                        }
                                                    }
                                                    if(flg){
                                                        // memList can grow past three here if several cells
                                                        // qualify; the later check only requires at least
                                                        // three, and every grown digit is then treated as
                                                        // part of the triple.
                                                        memList.add(o1Mem.get(0));
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }


                                // Second pass, used only when the first found no third digit:
                                // looks at cells sharing a pair digit that carry exactly one extra
                                // digit.
                                if (memList.size() == 2){
                                    //他の数字が存在しないかを調べる
                                    for(int l=0;l<curList.size();l++){
                                        if(curList.get(l).index != pTarList.get(k).index && (boardData.AllData.get(curList.get(l).index).Memo.contains(memList.get(0)) || boardData.AllData.get(curList.get(l).index).Memo.contains(memList.get(1)))){
                                            List<Integer> o1Mem=new ArrayList<Integer> (); //該当のチェックメモがない数字

                                            List<Integer> mLst=boardData.AllData.get(curList.get(l).index).Memo;
                                            for(int m=0;m<mLst.size();m++){
                                                // Collects the memo digits of this cell other than
                                                // the pair; a single leftover digit is the
                                                // third-digit candidate for the triple.
                                                if(mLst.get(m)!=0 && mLst.get(m) != memList.get(0) && mLst.get(m) != memList.get(1)){
                                                    o1Mem.add(mLst.get(m));
                                                }
                                            }


                                            // おなじリストに１つまで数字が存在する場合
                                            if(o1Mem.size()==1 && !memList.contains(o1Mem.get(0))){
                                                for(int m=0;m<curList.size();m++){
                                                    if(curList.get(m).index !=pTarList.get(k).index && curList.get(m).index !=curList.get(l).index ){	//現在のチェック箇所以外における
                                                        // 要素を持っている場合
                                                        if(boardData.AllData.get(curList.get(m).index).Memo.contains(memList.get(0))||
                                                                boardData.AllData.get(curList.get(m).index).Memo.contains(memList.get(1))||
                                                                boardData.AllData.get(curList.get(m).index).Memo.contains(o1Mem.get(0))){
                                                            List<Integer> tMem=Util.GetMemoNumbers(boardData.AllData.get(curList.get(m).index).Memo);
                                                            boolean flg=true;
                                                            for(int n=0;n<tMem.size();n++){
                                                                // Same boxed Integer == comparison as the two-digit
                                                                // pass above; results depend on the memo values
                                                                // being boxed through the small-value cache.
                                                                if(tMem.get(n) == memList.get(0) || tMem.get(n) == memList.get(1) || tMem.get(n) == o1Mem.get(0)){

                                                                }else{
                                                                    flg=false;
                                                                }
                                                            }
                                                            if(flg){
                                                                memList.add(o1Mem.get(0));
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }else if(memList.size()==1){	//数字が１つのみ
                                // Unreachable while the enclosing test requires at least two
                                // memos; memList.size() is never 1 here.
                                for(int l=0;l<curList.size();l++){
                                    /* 数字が２つ以内で構成されているか */
                                    List<Integer> ot3Mem=new ArrayList<Integer> (); 		//存在する数字
                                    List<Integer> mLst=boardData.AllData.get(curList.get(l).index).Memo;
                                    for(int m=0;m<mLst.size();m++){
                                        if(mLst.get(m)!=0){
                                            ot3Mem.add(mLst.get(m));
                                        }
                                    }
                                    // ２個以下要素の場合
                                    if(ot3Mem.size()<=2){
                                        for(int m=0;m<ot3Mem.size();m++){
                                            if(!memList.contains(ot3Mem.get(m))){
                                                // Caps growth so the single-digit start collects at
                                                // most three digits.
                                                if(memList.size() <= 2){
                                                    memList.add(ot3Mem.get(m));
                                                }
                                            }
                                        }
                                    }
                                }
                            }

                            // The base cell contributes memList; two more cells in pTarList whose
                            // memos all fall within memList complete the triple.
                            if(memList.size()>=3){

                                for(int k1=0; k1<pTarList.size();k1++){
                                    if(k!=k1){
                                        List<Integer> k1List= Util.GetMemoNumbers(boardData.AllData.get(pTarList.get(k1).index).Memo);
                                        List<Integer> k1SameList=new ArrayList<Integer> ();
                                        for(int m=0;m<k1List.size();m++){
                                            if(memList.contains(k1List.get(m))){
                                                k1SameList.add(k1List.get(m));
                                            }
                                        }
                                        // Every memo of the second cell must lie within memList; a
                                        // cell with any outside digit cannot join the triple.
                                        if(k1List.size()==k1SameList.size()){
                                            for(int k2=0; k2<pTarList.size();k2++){
                                                // Repeats k!=k1, which the outer test already
                                                // guarantees; only k2 needs checking against the
                                                // other two.
                                                if(k!=k1 && k!=k2 && k1!= k2){
                                                    List<Integer> k2List= Util.GetMemoNumbers(boardData.AllData.get(pTarList.get(k2).index).Memo);
                                                    List<Integer> k2SameList=new ArrayList<Integer> ();
                                                    for(int m=0;m<k2List.size();m++){
                                                        if(memList.contains(k2List.get(m))){
                                                            k2SameList.add(k2List.get(m));
                                                        }
                                                    }
                                                    // k2Listとk2SameListの要素数が等しい場合
                                                    if(k2List.size()==k2SameList.size()){
                                                        List<Integer> delPotiNum=new ArrayList<Integer>();	//削除すべき数字
                                                        List<Squire> delPoti=new ArrayList<Squire>();
                                                        List<Squire> candiPoti= new ArrayList<Squire>();


                                                        for(int l=0;l<memList.size();l++){
                                                            delPotiNum.add(memList.get(l));
                                                        }
                                                        delPoti.add(boardData.AllData.get(pTarList.get(k).index));	//基準から得られたロックの場所(セル)
                                                        delPoti.add(boardData.AllData.get(pTarList.get(k1).index));	//基準から得られたロックの場所(セル)
                                                        delPoti.add(boardData.AllData.get(pTarList.get(k2).index));	//基準から得られたロックの場所(セル)

                                                        if(delPoti.size()>=3){
                                                            for(int l=0;l<curList.size();l++){
                                                                // ロックセル以外で対象数字を含むセルを集める
                                                                if(curList.get(l).index !=pTarList.get(k).index && curList.get(l).index !=pTarList.get(k1).index && curList.get(l).index !=pTarList.get(k2).index){
                                                                    // Cells outside the triple that share any triple
                                                                    // digit are the ones from which those digits can be
                                                                    // removed.
                                                                    List<Integer> intersect = Util.GetDuplicateNumbers(boardData.AllData.get(curList.get(l).index).Memo,memList);
                                                                    if(intersect.size()>0){
                                                                        candiPoti.add(boardData.AllData.get(curList.get(l).index));
                                                                    }
                                                                }
                                                            }

                                                            // A naked triple is reported only when at least one
                                                            // other cell in the unit loses a candidate.
                                                            if(candiPoti.size()!=0){
                                                                /* ヒントセット */
                                                                hint = new HintData();
                                                                hint.method=HintData.HINT_METHOD.NAKEDTRIPLES;
                                                                hint.type = hintType;
                                                                // Unlike hidden triples, lock_candi_num and
                                                                // del_candi_potiList are left at their HintData
                                                                // defaults.
                                                                hint.del_candi_num=delPotiNum; 			//--> 削除すべきチェック数字(リスト)
                                                                hint.lock_posi=delPoti;					//--> ロックの場所(セル)
                                                                hint.candi_posi=candiPoti;				//--> ヒント削除セル
                                                                hint.isInput = false;
                                                                hint.isShowed = false;
                                                                hint.cPage = 1;

                                                                for(int s=0;s<delPotiNum.size();s++){
                                                                    Log.d(TAG_GAME,"lock num:"+String.valueOf(hint.del_candi_num.get(s)));
                                                                }

                                                                for(int s=0;s<hint.candi_posi.size();s++){
                                                                    Log.d(TAG_GAME,"candi posi:"+hint.candi_posi.get(s).index);
                                                                }

                                                                for(int s=0;s<hint.lock_posi.size();s++){
                                                                    Log.d(TAG_GAME,"lock posi:"+hint.lock_posi.get(s).index);
                                                                }

                                                                return true;
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // No unit produced a naked triple that removes any candidate.
        return false;
    }
}

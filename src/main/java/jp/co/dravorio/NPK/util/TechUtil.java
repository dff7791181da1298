/*
 * Supplies the localized tutorial content for nine Sudoku solving techniques, indexed 0 to 8 in
 * one fixed order shared by every table and by the switch in GetTechName. In each parallel text
 * table, a technique row holds the ordered steps of one walkthrough, and g_expImage holds one
 * image name per step in the same positions. A caller asks GetTechDescCount for the number of
 * steps of a technique, then calls GetTechDescString for each index below that count. Both methods
 * read the current language code from Util on every call, pick the matching table and fall back to
 * the English table for unlisted codes. Technique titles come separately, from StUtil through
 * GetTechName.
 */
package jp.co.dravorio.NPK.util;

/**
 * Every member is static, so there is no per-instance state and all callers share the same arrays.
 * The first table, g_expImage, has nine rows of lengths 2, 4, 3, 4, 4, 4, 4, 4 and 4. These are
 * exactly the step counts of the same rows in every text table below, so entry j of row i lines up
 * with step j of technique i. Adding or removing a step for one technique therefore means changing
 * that row in g_expImage and in all nine text tables together. Otherwise indices taken from one
 * table overrun another.
 */
public class TechUtil {

	// Technic
	static public String[][] g_expImage = {
		{"fullhouse1", "fullhouse2"},
		{"hidden_single1", "hidden_single2", "hidden_single3", "hidden_single4"},
		{"naked_single1", "naked_single2", "naked_single3"},
		{"locked_candidates1", "locked_candidates2", "locked_candidates3", "locked_candidates4"},
		{"hidden_pair1", "hidden_pair2", "hidden_pair3", "hidden_pair4"},
		{"naked_pair1", "naked_pair2", "naked_pair3", "naked_pair4"},
		{"naked_triple1", "naked_triple2", "naked_triple3", "naked_triple4"},
		{"hidden_triple1", "hidden_triple2", "hidden_triple3", "hidden_triple4"},
		{"x_wing1", "x_wing2", "x_wing3", "x_wing4"},
	};
	
	/**
	 * Japanese step texts, chosen when the language code equals Util.LANG_ID_JP. Row i describes
	 * technique i, and its length is the step count GetTechDescCount reports. For example, row 2
	 * has three entries, so the naked-single walkthrough has steps 0 to 2. Reordering or dropping
	 * a row would shift every later technique away from its title in GetTechName and its images in
	 * g_expImage. The trailing comma after the last row is allowed in Java array initializers and
	 * adds no element, so the table still has nine rows.
	 */
	static public String[][] g_expText_j = {
		{  "ブロック又はラインで8個の数字が確定されているので、そこから残りの1つを導き出す一番基本的な解法です。",
			"薄緑ブロックでは8個の数字が入力されています。ここから残りの1つ数字は「1」と導き出せます。よって数字「1」が確定しました。この解法を「フルハウス（full house）」と言います。"},
		{"このナンプレを解いてみましょう。まず、薄緑のブロックと数字の「3」に注目してください。", "薄緑のブロックで、数字「3」を入れることが出来るマスを考えてみましょう。", "赤×の位置には「3」は入りません。空いているのは1箇所のみです。", "数字「3」が確定しました。この解法を「隠れたシングル（hidden single）」と言います。この解き方ほとんどのナンプレで使われます。"},
		{"このナンプレを解いてみましょう。まず、オレンジの枠に注目してください。", "オレンジ枠が所属するブロックと横ラインと縦ラインには、「1」「2」「3」「4」「6」「7」「8」「9」が既に確定していて、「5」だけがないことがわかります。", "よってオレンジ枠には数字「5」が確定します。この解法を「裸のシングル（naked single）」と言います。"},
		{"このナンプレを解いてみましょう。まず、左上の薄緑のブロックに注目してください。", "数字「1」注目してください。AマスとBマスは「1」と「8」で固定されています。", "次に3行目の薄緑の横ラインに注目してください。AマスかBマスのどちらかに必ず「1」が入るので、CマスとDマスの「1」は消去できます。", "よって、CマスとDマスから候補数字「1」が消去できました。この解法を「ロックされた候補（locked candidates）」と言います。"},
		{"このナンプレを解いてみましょう。まず、左上の薄緑の候補数字が入っているブロックに注目してください。", "よく見ると、「6」と「8」が入る可能性のあるマスは、二つのマスしかありません。", "どちらに「6」「8」が入るかはまだ確定しませんが、二つのマスに2種類の数字が限定されているため他の数字が入る可能性はありません。", "よって「6」「8」以外の候補数字を消去する事が出来ます。この解法を「隠れたペア（hidden pair）」と言います。"},
		{"このナンプレを解いてみましょう。まず、薄緑の横ラインに注目してください。", "A・Bの二つのマスは「1」と「4」の2種類の数字が独占しています。", "A・Bのマスには「1」と「4」のどちらかが必ず入るので、他のマスに「1」「4」が入る事はありません。", "よって、他のマスから候補数字「1」「4」を消去する事ができます。この解法を「裸のペア（naked pair）」または「二国同盟」と言います。"},
		{"このナンプレを解いてみましょう。まず、薄緑の候補数字が入ったラインに注目してください。", "よく見ると、A・B・Cの三つのマスに入る数字は、「2」「3」「9」3つのどれかだけです。それ以外の数字は入っていません。", "どのマスに「2」「3」「9」が入るかはまだ確定していませんが、三つのマスに3種類の数字が限定されているため、他のマスに「2」「3」「9」が入らないことがわかります。", "よって、他のマスからから候補数字「2」「3」「9」を全て消去する事ができます。この解法を「裸のトリプル（naked triple）」または「三国同盟」と言います。"},
		{"このナンプレを解いてみましょう。まず、薄緑の候補数字の入っているラインに注目してください。", "よく見ると、「1」「4」「8」が入る可能性のあるマスは、三つのマスしかありません。", "どのマスに「1」「4」「8」が入るかはまだ確定していませんが、三つのマスに3種類の数字が限定されているため、そのマスには他の数字が入る可能性はありません。", "よって、「1」「4」「8」以外の候補数字を消去する事ができます。この解法を「隠れたトリプル（hidden triple）」といいます。超難問に出現する大変気付きにくい解法です。"},
		{"このナンプレを解いてみましょう。まず、薄緑のラインの候補数字「9」に注目してください。", "「9」の入る可能性は「AマスとDマス」または「BマスとCマス」の組み合わせどちらかです。", "「9」が入るのが「AマスとDマス」または「BマスとCマス」どちらの場合であっても、XマスとYマスに「9」が入ることはありません。", "よってXマスとYマスから候補数字「9」を消去する事ができました。この解法を「X-ウィング」と言います。頻度は高くありませんが、難問にまれに出現します。"},
		
	};
	
	/**
	 * English step texts, used for Util.LANG_ID_EN. Both lookup methods also fall back to this
	 * table for any language code they do not match, so it has to keep all nine rows with full
	 * step counts to serve as the default. Its row lengths (2, 4, 3, then six rows of 4) match
	 * every other text table and g_expImage. Text added here without matching rows elsewhere would
	 * make counts and texts disagree for other languages.
	 */
	static public String[][] g_expText_e = {
		{  "As eight numbers have already been determined for the block or line, the most basic method is to identify the last missing number in that block or line.",
			"Eight numbers have already been entered in the light green block. From this, we can deduce that the last missing number is '1'.Therefore, the number '1' has been determined. This method is called the Full House."},
		{"Let's solve this Sudoku puzzle. First, pay attention to the light green block and the number '3'.", "Let's think of cells in the light green block that can contain the number '3'.", "The number '3' cannot be entered in the cells with the red X. There is only one empty cell available.", "The number '3' has been determined. This method is called the Hidden Single. This method is used in most Sudoku puzzles."},
		{"Let's solve this Sudoku puzzle. First, pay attention to the section with the orange border.", "We can see that the numbers '1', '2', '3', '4', '6', '7', '8', and '9' have already been determined in the block, row and column that the cell with the orange borders belongs to, and that only the number '5' is missing.", "Therefore, the number '5' has been determined for the cell with orange borders. This method is called the Naked Single."},
		{"Let's solve this Sudoku puzzle. First, pay attention to the light green block on the top left.", "Pay attention to the number '1'. Numbers '1' and '8' have already been locked into Cell A and Cell B.", "Next, pay attention to the light green line on the third row. Since '1' will definitely belong to either Cell A or Cell B, the '1' in Cell C and Cell D can be deleted.", "Therefore, the candidate number '1' has been deleted from Cell C and Cell D. This method is called Locked Candidates."},
		{"Let's solve this Sudoku puzzle. First, pay attention to the block containing the light green candidate numbers on the top left.", "If you look closely, there are only two cells that may contain '6' or '8'.", "While we do not know which cells '6' and '8' belong to respectively, the two numbers are limited to the two cells as there are no other possible numbers.", "Therefore, candidate numbers other than '6' and '8' can be deleted. This method is called the Hidden Pair."},
		{"Let's solve this Sudoku puzzle. First, pay attention to the light green horizontal line.", "The numbers '1' and '4' belong exclusively to Cell A and Cell B.", "Since both '1' and '4' will belong to either Cell A or Cell B, it will not be possible for them to belong to other squares.", "Therefore, the numbers '1' and '4' can be deleted from other cells. This method is called the Naked Pair or Dual Alliance."},
		{"Let's solve this Sudoku puzzle. First, pay attention to the line containing the light green candidate numbers.", "If you look closely, only Cell A, Cell B and Cell C may contain '2', '3' or '9'. No other numbers belong in those cells.", "While we do not know which cells '2', '3' and '9' belong to respectively, the three numbers are limited to the three cells and do not belong in other cells.", "Therefore, the numbers '2', '3' and '9' can all be deleted from other cells. This method is called the Naked Triple or Triple Alliance."},
		{"Let's solve this Sudoku puzzle. First, pay attention to the line containing the light green candidate numbers.", "If you look closely, there are only three cells that may contain '1', '4' or '8'.", "While we do not know which cells '1', '4' and '8' belong to respectively, the three numbers are limited to the three cells as there are no other possible numbers.", "Therefore, candidate numbers other than '1', '4' and '8' can be deleted. This method is called the Hidden Triple. It may be extremely difficult to find when it appears in Ultimate Challenge"},
		{"Let's solve this Sudoku puzzle. First, pay attention to the candidate number '9' in the light green line.", "If you look closely, only 'Cell A and Cell D' or 'Cell B and Cell C' may contain '9'.", "Regardless of whether '9' belongs to 'Cell A and Cell D' or 'Cell B and Cell C', it will not belong to Cell X or Cell Y.", "Therefore, the candidate number '9' can be deleted from Cell X and Cell Y. This method is called the X-Wing. While it does not appear often, it will appear from time to time in Challenge puzzles."},
		
	};
	
	/**
	 * Korean step texts, read when the language code is Util.LANG_ID_KO. Its row lengths equal
	 * those of the other tables, so a step count taken while one language is active is still a
	 * valid index bound if the language changes before the steps are fetched. For instance, row 0
	 * has two entries here as in every other table.
	 */
	static public String[][] g_expText_K = {
		{  "블록 또는 라인에 8개의 숫자가 확정되어 있으므로 거기에서 나머지 하나의 숫자를 도출하는 가장 기본적인 해법입니다.",
			"연두색 블록에는 8개의 숫자가 입력되어 있습니다. 거기에서 나머지 하나의 숫자는 '1'이라고 도출할 수 있습니다.따라서 숫자 '1'이 확정되었습니다. 이 해법을 '풀 하우스(full house)'라고 합니다."},
		{"이 스도쿠를 풀어 보겠습니다. 먼저 연두색 블록과 숫자 '3'에 주목하세요.", "연두색 블록에서 숫자 '3'을 넣을 수 있는 칸을 찾아 보세요.", "빨간색 × 위치에는 '3'이 들어가지 않습니다. 비어 있는 곳은 한 곳뿐입니다.", "숫자 '3'이 확정되었습니다. 이 해법을 '히든 싱글(hidden single)'이라고 합니다. 이 해법은 대부분의 스도쿠에서 사용됩니다."},
		{"이 스도쿠를 풀어 보겠습니다. 먼저 주황색 테두리 칸에 주목하세요.", "주황색 테두리 칸이 소속된 블록과 가로 라인 및 세로 라인에는 '1' '2' '3' '4' '6' '7' '8' '9'가 이미 확정되어 있으며 '5'만 없다는 사실을 알 수 있습니다.", "따라서 주황색 테두리 칸에는 숫자 '5'가 확정됩니다. 이 해법을 '네이키드 싱글(naked single)'이라고 합니다."},
		{"이 스도쿠를 풀어 보겠습니다. 먼저 왼쪽 상단의 연두색 블록에 주목하세요.", "숫자 '1'에 주목하세요. A칸과 B칸은 '1'과 '8'로 고정되어 있습니다.", "다음으로 세 번째 행의 연두색 가로 라인에 주목하세요. A칸 또는 B칸 중 하나에 반드시 '1'이 들어가므로 C칸과 D칸의 '1'은 지울 수 있습니다.", "따라서 C칸과 D칸에서 후보 숫자 '1'을 지웠습니다. 이 해법을 '록 캔디데이트(locked candidates)'라고 합니다."},
		{"이 스도쿠를 풀어 보겠습니다. 먼저 왼쪽 상단의 후보 숫자가 들어간 연두색 블록에 주목하세요.", "자세히 살펴보면 '6'과 '8'이 들어갈 가능성이 있는 칸은 두 칸뿐입니다.", "어느 칸에 '6'과 '8'이 들어갈지는 아직 확정되지 않았지만 두 칸에 들어가는 숫자는 두 가지로 한정되므로 그 칸에 다른 숫자가 들어갈 가능성은 없습니다.", "따라서 '6'과 '8' 이외의 후보 숫자를 지울 수 있습니다. 이 해법을 '히든 페어(hidden pair)'라고 합니다."},
		{"이 스도쿠를 풀어 보겠습니다. 먼저 연두색 가로 라인에 주목하세요.", "A와 B의 두 칸은 '1'과 '4'의 두 가지 숫자가 독점하고 있습니다.", "A와 B의 두 칸에는 '1'과 '4' 중 하나의 숫자가 반드시 들어가므로 다른 칸에 '1'과 '4'가 들어갈 가능성은 없습니다.", "따라서 다른 칸에서 후보 숫자 '1'과 '4'를 지울 수 있습니다. 이 해법을 '네이키드 페어(naked pair)' 또는 '이국 동맹'이라고 합니다."},
		{"이 스도쿠를 풀어 보겠습니다. 먼저 후보 숫자가 들어간 연두색 라인에 주목하세요.", "자세히 살펴보면 A와 B와 C의 세 칸에 들어가는 숫자는 '2'와 '3'과 '9'의 세 가지 중 하나입니다. 그 이외의 숫자는 없습니다.", "어느 칸에 '2'와 '3'과 '9'가 들어갈지는 아직 확정되지 않았지만 세 칸에 들어가는 숫자는 세 가지로 한정되므로 다른 칸에 '2'와 '3'과' 9'가 들어가지 않는다는 사실을 알 수 있습니다.", "따라서 다른 칸에서 후보 숫자 '2'와 '3'과 '9'를 모두 지울 수 있습니다. 이 해법을 '네이키드 트리플(naked triple)' 또는 '삼국 동맹'이라고 합니다."},
		{"이 스도쿠를 풀어 보겠습니다. 먼저 후보 숫자가 들어간 연두색 라인에 주목하세요.", "자세히 살펴보면 '1'과 '4'와 '8'이 들어갈 가능성이 있는 칸은 세 칸뿐입니다.", "어느 칸에 '1'과 '4'와 '8'이 들어갈지는 아직 확정되지 않았지만 세 칸에 들어가는 숫자는 세 가지로 한정되므로 그 칸에 다른 숫자가 들어갈 가능성은 없습니다.", "따라서 '1'과 '4'와 '8' 이외의 후보 숫자를 지울 수 있습니다. 이 해법을 '히든 트리플(hidden triple)'이라고 합니다. 매우 어려운 문제에 출현하는 대단히 알아차리기 힘든 해법입니다."},
		{"이 스도쿠를 풀어 보겠습니다. 먼저 연두색 라인의 후보 숫자 '9'에 주목하세요.", "'9'가 들어갈 가능성은 'A칸과 D칸' 또는 'B칸과 C칸'의 조합 중 하나입니다.", "'9'가 들어가는 것이 'A칸과 D칸' 또는 'B칸과 C칸'의 조합 중 어느 것이든 X칸과 Y칸에 '9'가 들어갈 가능성은 없습니다.", "따라서 X칸과 Y칸에서 후보 숫자 '9'를 지울 수 있습니다. 이 해법을 'X-윙(X-wing)'이라고 합니다. 빈도는 많지 않지만, 어려운 문제에 이따금 출현합니다."},
		
	};
	
	/**
	 * Traditional Chinese step texts. Both lookup methods select this table for Util.LANG_ID_TW,
	 * and select g_expText_ck for Util.LANG_ID_CN. Any change to which code reads which table must
	 * be made in both if-chains at once, or counts and texts would come from different tables.
	 */
	static public String[][] g_expText_ch = {
		{  "已於宮格或行列上確定8個數字，因此從中推算出剩餘的1個，是最基本的解法。",
			"已於淡綠色宮格內填入8個數字。能夠從中推算出剩餘的1個數字是「1」。因此，確定是數字「1」。此解法稱為「點算法（full house）」。"},
		{"試著解開此數獨吧。首先，請注意淡綠色的宮格和數字「3」。", "於淡綠色的宮格，試著思考能夠填入數字「3」的格子吧。", "紅×的位置沒有填入「3」。空的地方只有1個。", "確定是數字「3」。此解法稱為「摒除法（hidden single）」。此解法會用於大部分的數獨。"},
		{"試著解開此數獨吧。首先，請注意橘色的框。", "發現橘色框所屬的宮格、行和列內，「1」、「2」、「3」、「4」、「6」、「7」、「8」、「9」已經確定，獨缺「5」。", "因此，橘色框內確定是數字「5」。此解法稱為「唯一餘數法(naked single)」。"},
		{"試著解開此數獨吧。首先，請注意左上方淡綠色的宮格。", "請注意數字「1」。A格和B格一開始就有「1」和「8」。", "接著，請注意第3行的淡綠色的一行。「1」一定會填入A格或B格，因此能夠刪除C格和D格的「1」。", "因此，能夠從C格和D格刪除候選數字「1」。此解法稱為「區塊刪減法（locked candidates）」。"},
		{"試著解開此數獨吧。首先，請注意左上方淡填入淡綠色候選數字的宮格。", "仔細一看，可能填入「6」和「8」的格子只有兩個。", "雖然還不確定「6」、「8」要填入哪一個，但是這2種數字限定於這兩個格子，因此不可能填入其他數字。", "因此，能夠刪除「6」、「8」之外的候選數字。此解法稱為「隱性數對刪減法（hidden pair）」。"},
		{"試著解開此數獨吧。首先，請注意淡綠色的一行。", "「1」和「4」這2種數字獨占了A、B這兩個格子。", "「1」和「4」一定會填入A、B的格子，因此「1」、「4」不可能填入其他格子。", "因此，能夠從其他格子刪除候選數字「1」、「4」。此解法稱為「數對刪減法（naked pair）」。"},
		{"試著解開此數獨吧。首先，請注意填入淡綠色候選數字的行和列。", "仔細一看，填入A、B、C這三個格子的數字只有「2」、「3」、「9」這3個。不會填入其他數字。", "雖然還不確定「2」、「3」、「9」要填入哪一個格子，但這3種數字限定於這三個格子，因此知道「2」、「3」、「9」不會填入其他格子。", "因此，能夠從其他格子全部刪除候選數字「2」、「3」、「9」。此解法稱為「三鏈數刪減法（naked triple）」。"},
		{"試著解開此數獨吧。首先，請注意填入淡綠色候選數字的行列。", "仔細一看，可能填入「1」、「4」、「8」的格子只有三個。", "雖然還不確定「1」、「4」、「8」要填入哪一個格子，但是這3種數字限定於三個格子，因此其他數字不可能填入這三個格子。", "因此，能夠刪除「1」、「4」、「8」之外的候選數字。此解法稱為「隱性三鏈數刪減法（hidden triple）」；是出現於超難題，非常難以察覺的解法。"},
		{"試著解開此數獨吧。首先，請注意淡綠色行列的候選數字「9」。", "可能填入「9」的是「A格和D格」或「B格和C格」其中一個組合。", "即使「9」填入「A格和D格」或「B格和C格」其中一個組合，「9」也不可能填入X格和Y格。", "因此，能夠從X格和Y格刪除候選數字「9」。此解法稱為「矩形頂點刪減法（X-Wing）」。雖然出現的頻率不高，但是偶爾會出現於難題。"},
		
	};
	
	/**
	 * Simplified Chinese step texts, selected for Util.LANG_ID_CN by both lookup methods. It has
	 * the same nine rows and step counts as the other tables, with row 8 holding the four X-Wing
	 * steps.
	 */
	static public String[][] g_expText_ck = {
		{  "通过行列宫已经确定8个数字，因此从中推导出剩余1个数字，是最基本解法。",
			"在淡绿色宫格中已填入8个数字。可以从此推导出剩余1个数字为”1”。因此，确定数字“1”。该解法称为“点算法（full house）”。"},
		{"尝试解答以下数独问题吧。首先，请注意淡绿色的宫格与数字“3”。", "思考可在淡绿色的宫格中填入数字“3”的方格。", "红色×位置无法填入“3”。仅1处空余。", "确定数字“3”。该解法称为“排除法（hidden single）”。几乎所有数独均使用该解法解题。"},
		{"尝试解答以下数独问题吧。首先请注意橙色框。", "橙色框所属的宫格、行与列中已确定“1”、“2”、“3”、“4”、“6”、“7”、“8”、“9”，可以发现仅缺数字“5”。", "因此，确定橙色框中为数字“5”。该解法称为“唯一余数法（naked single）”。"},
		{"尝试解答以下数独问题吧。首先，请注意左上方淡绿色的宫格。", "请注意数字“1”。A方格与B方格以“1”、“8”固定。", "接着，请注意第3行的淡绿色的一行。A方格与B方格任意一方必须填入“1”，因此，可清除C方格与D方格的“1”。", "现已从C方格与D方格中清除候补数字“1”。该解法称为“区块排除法（locked candidates）”。"},
		{"尝试解答以下数独问题吧。首先，请注意左上方已填入淡绿色候补数字的宫格。", "仔细观察可以发现仅2个方格可填入“6”、“8”。", "尚未确定“6”、“8”具体填入哪个方格，但2个方格已限定2种数字，不可能填入其他数字。", "因此，可清除“6”、“8”以外的其他候补数字。该解法称为“隐性数对法（hidden pair）”。"},
		{"尝试解答以下数独问题吧。首先，请注意淡绿色的一行。", "A、B两个方格仅限“1”、“4”两种数字。", "A、B方格中必须填入“1”、“4”，因此，其他方格中无法填入“1”、“4”。", "因此，可从其他方格中清除候补数字“1”、“4”。该解法称为“显性数对法（naked pair）”、或“成双结对”。"},
		{"尝试解答以下数独问题吧。首先，请注意填入淡绿色候补数字的行和列。", "仔细观察可以发现仅“2”、“3”、“9”三个数字可以填入A、B、C三个方格。无法填入其他数字。", "尚未确定“2”、“3”、“9”具体填入哪个方格，但三个方格已限定3种数字，且其他方格中无法填入“2”、“3”、“9”。", "因此，可从其他方格中清除候补数字“2”、“3”、“9”。该解法称为“三链数删减法（naked triples）”、或“三分鼎立”。"},
		{"尝试解答以下数独问题吧。首先，请注意填入淡绿色候补数字的行和列。", "仔细观察可以发现仅三个方格可填入“1”、“4”、“8”。", "尚未确定“1”、“4”、“8”具体填入哪个方格，但三个方格已限定3种数字，该方格不可能填入其他数字。", "因此，可清除“1”、“4”、“8”以外的其他候补数字。该解法称为“隐性三链数删减法（hidden triple）”。这是一种用于超级难题、且极难发现的解法。"},
		{"尝试解答以下数独问题吧。首先，请注意淡绿色的行和列的候补数字“9”。", "可填入“9”的方格为“A方格与D方格”或“B方格与C方格”的组合。", "无论“9”填入“A方格与D方格”或“B方格与C方格”，X方格与Y方格均不可能填入“9”。", "因此，可从X方格与Y方格中清除候补数字“9”。该解法称为“矩形顶点删减法（X-Wing）”。该解法使用频率不高，主要用于解答难题。"},
		
	};
	
	/**
	 * French step texts, selected for Util.LANG_ID_FR. That is the last code tested explicitly
	 * before the English fallback in both lookup methods.
	 */
	static public String[][] g_expText_fr = {
		{  "Puisque 8 chiffres ont déjà été déterminés pour le bloc ou la ligne, la méthode la plus simple reste d'identifier le dernier chiffre du bloc ou de la ligne.",
			"8 chiffres ont déjà été insérés dans le bloc vert clair. À partir de là, on peut déduire que le dernier chiffre est le '1'.Le chiffre '1' a ainsi été déterminé. Cette méthode est appelée Full House."},
		{"Résolvons ce puzzle sudoku. Tout d'abord, regardez bien le bloc vert clair et au chiffre '3'.", "Réfléchissons aux cases du bloc vert clair qui contiennent le chiffre '3'.", "Le chiffre '3' ne peut pas être inséré dans les cases marquées d'une croix rouge. Il ne reste qu'une case vide possible.", "Le chiffre '3' a été déterminé. Cette méthode est celle du simple caché. Elle est utilisée dans la plupart des puzzles sudoku."},
		{"Résolvons ce puzzle sudoku. Tout d'abord, regardez bien la section entourée en orange.", "On peut voir que les chiffres '1', '2', '3', '4', '6', '7', '8' et '9' ont déjà été déterminé dans le bloc, la ligne et la colonne de la section entourée en orange, et que seul le chiffre '5' est manquant.", "Le chiffre '5' peut ainsi être déterminé pour la case entourée en orange. Cette méthode est celle du simple nu."},
		{"Résolvons ce puzzle sudoku. Tout d'abord, regardez bien le bloc vert clair en haut à gauche.", "Regardez bien le chiffre '1'. Les chiffres '1' et '8' ont déjà été déterminés pour les cases A et B.", "Maintenant, regardez bien la ligne vert clair dans la troisième colonne. Puisque le '1' appartient obligatoirement à la case A ou B, le '1' des cases C et D peut être effacé.", "Le chiffre candidat '1' a ainsi été effacé des cases C et D. Cette méthode est celle des candidats marqués."},
		{"Résolvons ce puzzle sudoku. Tout d'abord, regardez bien le bloc contenant les chiffres candidats vert clair en haut à gauche.", "Si vous regardez bien, seules deux cases sont susceptibles de contenir un '6' ou un '8'.", "Bien que l'on ne sache pas laquelle contient le '6' et laquelle contient le '8', les deux chiffres sont limités à ces deux cases car les autres chiffres ne sont pas des solutions possibles.", "Les chiffres candidats autres que le '6' et le '8' peuvent ainsi être effacés. Cette méthode est celle de la paire cachée."},
		{"Résolvons ce puzzle sudoku. Tout d'abord, regardez bien la ligne horizontale vert clair.", "Les chiffres '1' et '4' appartiennent exclusivement aux cases A et B.", "Puisque le '1' et le '4' appartiennent soit à la case A ou à la case B, ils ne pourront pas appartenir à d'autres carrés.", "Les chiffres '1' et '4' peuvent ainsi être effacés des autres cases. Cette méthode est celle de la paire nue ou de l'alliance double."},
		{"Résolvons ce puzzle sudoku. Tout d'abord, regardez bien la ligne contenant les chiffres candidats vert clair.", "Si vous regardez bien, seules les cases A, B et C sont susceptibles de contenir un '2', un '3' ou un '9'. Aucun autre chiffre ne peut appartenir à ces cases.", "Bien que l'on ne sache pas laquelle contient le '2', laquelle contient le '3' et laquelle contient le '9', les trois chiffres sont limités à ces trois cases et ne sont pas des solutions possibles pour les autres cases.", "Les chiffres '2', '3' et '9' peuvent ainsi être effacés des autres cases. Cette méthode est celle du triplet nu ou de l'alliance triple."},
		{"Résolvons ce puzzle sudoku. Tout d'abord, regardez bien la ligne contenant les chiffres candidats vert clair.。", "Si vous regardez bien, seules trois cases peuvent contenir le '1', le '4' ou le '8'.", "Bien que l'on ne sache pas laquelle contient le '1', laquelle contient le '4' et laquelle contient le '8', les trois chiffres sont limités à ces trois cases et il n'y a pas d'autre solution possible.", "Les chiffres candidats autres que le '1', le '4' et le '8' peuvent ainsi être effacés. Cette méthode est celle du triplet caché. Il peut être extrêmement difficile d'en trouver dans les puzzles défis"},
		{"Résolvons ce puzzle sudoku. Tout d'abord, regardez bien le chiffre candidat '9' sur la ligne vert clair.", "Si vous regardez bien, seules les cases 'A et D', ou les cases 'B et C' sont susceptibles de contenir un '9'.", "Que le '9' appartienne aux cases 'A et D' ou aux cases 'B et C', il ne pourra pas être contenu dans les cases X ou Y.", "Le chiffre candidat '9' peut ainsi être effacé des cases X et Y. Cette méthode est appelée X-Wing. Bien qu'elle soit peu courante, elle pourra être utilisée de temps en temps dans les puzzles défis."},
		
	};
	
	/**
	 * German step texts, selected when the language code is Util.LANG_ID_DE. Its row order and
	 * lengths follow the shared layout: row 0 has two full-house steps and row 8 has four X-Wing
	 * steps.
	 */
	static public String[][] g_expText_gr = {
		{  "Da für den Block oder die Reihe bereits 8 Zahlen bestimmt wurden, ist die grundlegendste Lösungsmethode, die letzte fehlende Zahl im Block oder der Reihe zu identifizieren.",
			"Im hellgrünen Block wurden bereits acht Zahlen eingegeben. Daher können wir folgern, dass die letzte fehlende Zahl „1“ ist.Daher wurde die Zahl „1“ bestimmt. Diese Methode wird Full House genannt."},
		{"Lösen wir dieses Sudoku-Rätsel. Achte zunächst auf den hellgrünen Block und die Zahl „3“.", "Überlegen wir uns Zellen im hellgrünen Block, die die Zahl „3“ enthalten können.", "Die Zahl „3“ kann nicht in den Zellen mit dem roten X eingegeben werden. Es ist nur noch eine leere Zelle verfügbar.", "Die Zahl „3“ wurde bestimmt. Diese Methode wird Hidden Single genannt. Diese Methode wird in Sudoku-Rätsel am meisten verwendet."},
		{"Lösen wir dieses Sudoku-Rätsel. Achte zunächst auf den Abschnitt mit der orangenen Grenze.", "Wir sehen, dass die Zahlen „1“, „2“, „3“, „4“, „6“, „7“, „8“, und „9“ in Block, Reihe und Spalte mit den orangenen Grenzen bereits bestimmt wurden und nur die Zahl „5“ fehlt.", "Daher wurde die Zahl „5“ für die Zelle mit den orangenen Grenzen bestimmt. Diese Methode nennt man Naked Single."},
		{"Lösen wir dieses Sudoku-Rätsel. Achte zunächst auf den hellgrünen Block oben links.", "Achte auf die Zahl „1“. Die Zahlen „1“ und „8“ wurden bereits in Zelle A und B festgelegt.", "Achte als nächstes auf die hellgrüne Linie in der dritten Reihe. Da „1“ auf jeden Fall entweder zu Zelle A oder Zelle B gehört, kann die „1“ in Zelle C und Zelle „D“ gelöscht werden.", "Daher wurde die Candidate Number „1“ von Zelle C und D gelöscht. Diese Methode nennt man Locked Candidates."},
		{"Lösen wir dieses Sudoku-Rätsel. Achte zunächst auf den Block mit den hellgrünen Candidate Numbers oben links.", "Wenn du genau hinschaust, gibt es nur zwei Zellen, die „6“ oder „8“ enthalten.", "Obwohl wir nicht wissen, wo die Zellen „6“ und „8“ jeweils hingehören, sind die beiden Zahlen auf die beiden Zellen limitiert, da es keine anderen möglichen Zahlen gibt.", "Daher können Candidate Numbers außer „6“ und „8“ gelöscht werden. Diese Methode nennt man Hidden Pair."},
		{"Lösen wir dieses Sudoku-Rätsel. Achte zunächst auf die hellgrüne horizontale Linie.", "Die Zahlen „1“ und „4“ gehören ausschließlich zu Zelle A und Zelle B.", "Da sowohl „1“ und „4“ entweder zu Zelle A oder Zelle B gehören, wird es nicht möglich sein, dass sie zu anderen Quadraten gehören.", "Daher können die Zahlen „1“ und „4“ von anderen Zellen gelöscht werden. Diese Methode nennt man Naked Pair oder Doppeltes Bündnis."},
		{"Lösen wir dieses Sudoku-Rätsel. Achte zunächst auf die Linie mit den hellgrünen Candidate Numbers.", "Wenn du genau hinschaust, können nur Zelle A, Zelle B und Zelle C „2“, „3“ oder „9“ enthalten. Keine anderen Zahlen gehören in diese Zellen.", "Wir wissen zwar nicht, in welche Zellen „2“, „3“ und „9“ gehören, aber sie sind auf diese drei Zellen limitiert und gehören nicht in andere Zellen.", "Daher können die Zahlen „2“, „3“ und „9“ alle aus anderen Zellen gelöscht werden. Diese Methode nennt man Naked Triple oder Triple Alliance."},
		{"Lösen wir dieses Sudoku-Rätsel. Achte zunächst auf die Linie mit den hellgrünen Candidate Numbers.", "Wenn du genau hinschaust, gibt es nur drei Zellen, die „1“ oder „4“ oder „8“ enthalten.", "Wir wissen zwar nicht, in welche Zellen „1“, „4“ und „8“ gehören, aber sie sind auf diese drei Zellen limitiert, da es keine anderen möglichen Zahlen gibt.", "Daher können Candidate Numbers außer „1“, „4“ und „8“ gelöscht werden. Diese Methode nennt man Hidden Triple. Sie ist möglicherweise schwierig zu finden, wenn sie in Rätseln der Ultimativen Herausforderung auftauchen."},
		{"Lösen wir dieses Sudoku-Rätsel. Achte zunächst die Candidate Number „9“ in der hellgrünen Linie.", "Wenn du genau hinschaust, können nur „Zelle A und Zelle D“ oder „Zelle B und Zelle C“ „9“ enthalten.", "Egal ob die „9“ zu „Zelle A und Zelle D“ oder „Zelle B und Zelle C“ gehört, sie kann nicht zu Zelle X oder Zelle Y gehören.", "Daher kann die Candidate Number „9“ aus Zelle X und Zelle Y gelöscht werden. Diese Methode heißt X-Wing“. Sie taucht zwar nicht oft auf, aber erscheint ab und zu in Herausforderungsrätseln."},
		
	};

	/**
	 * Portuguese step texts, selected for Util.LANG_ID_PT by both lookup methods. It follows the
	 * same nine-row layout, so row 4 is the hidden-pair walkthrough in four steps.
	 */
	static public String[][] g_expText_pl = {
		{  "Como já foram definidos oito números para a quadra ou linha, o método mais básico é identificar o último número faltando na linha ou quadra.",
			"Já foram inseridos oito números na quadra em verde. A partir disso podemos deduzir que o último número faltando é '1'.Portanto, o número '1' foi definido. Este método é chamado Full House."},
		{"Vamos resolver este sudoku. Primeiro, preste atenção à quadra verde e ao número '3'.", "Vamos pensar em quais células na quadra verde poderiam conter o número '3'.", "O número '3' não pode ser inserido nas células com X vermelho. Há apenas uma célula vazia disponível.", "O número '3' foi definido. Este método é chamado Simples Oculto. Este método é usado na maioria dos jogos."},
		{"Vamos resolver este sudoku. Primeiro, preste atenção à seção com borda laranja.", "Podemos ver que os números '1', '2', '3', '4', '6', '7', '8' e '9' já foram definidos na quadra, linha e coluna à qual a célula com borda laranja pertence. Só falta o número '5'.", "Portanto, o número '5' foi definido para a célula com borda laranja. Este método é chamado Simples Nu."},
		{"Vamos resolver este sudoku. Primeiro, preste atenção à quadra verde no canto superior esquerdo.", "Preste atenção ao número '1'. Os números '1' e '8' já foram travados na Célula A e na Célula B.", "Em seguida, preste atenção à linha verde na terceira fileira. Como o '1' certamente pertencerá à Célula A ou à Célula B, o '1' nas Células C e D pode ser apagado.", "Portanto, o candidato '1' foi apagado das Células C e D. Este método é chamado Candidatos Travados."},
		{"Vamos resolver este sudoku. Primeiro, preste atenção à quadra com candidatos verdes no canto superior esquerdo.", "Observando bem, há só duas células que podem conter '6' ou '8'.", "Apesar de não sabermos a qual célula o '6' e o '8' pertencem, os dois números estão limitados às duas células, pois não há outros números possíveis.", "Portanto, os candidatos diferentes de '6' e '8' podem ser apagados. Este método é chamado Par Oculto."},
		{"Vamos resolver este sudoku. Primeiro, preste atenção à linha horizontal verde.", "Os números '1' e '4' pertencem exclusivamente às Células A e B.", "Como o '1' e o '4' pertencem à Célula A ou à Célula B, não é possível que eles pertençam a outros quadrados.", "Portanto, os números '1' e '4' podem ser apagados das outras células. Este método é chamado Par Nu ou Dupla Aliança."},
		{"Vamos resolver este sudoku. Primeiro, preste atenção à linha com candidatos verdes.", "Observando bem, apenas as Células A, B e C podem conter '2', '3' ou '9'. Nenhum outro número pertence a essas células.", "Apesar de não sabermos a qual célula o '2', o '3' e o '9' pertencem, os três números estão limitados às três células e não pertencem a outras células.", "Portanto, os números '2', '3' e '9' podem ser apagados das outras células. Este método é chamado Trio Nu ou Tripla Aliança."},
		{"Vamos resolver este sudoku. Primeiro, preste atenção à linha com candidatos verdes.", "Observando bem, só há três células que podem conter '1', '4' ou '8'.", "Apesar de não sabermos a qual célula o '1', o '4' e o '8' pertencem, os três números estão limitados às três células, pois não há outros números possíveis.", "Portanto, os candidatos diferentes de '1', '4' e '8' podem ser apagados. Este método é chamado Trio Oculto. Pode ser extremamente difícil identificá-lo quando ele aparece em jogos do Desafio Supremo."},
		{"Vamos resolver este sudoku. Primeiro, preste atenção ao candidato '9' na linha verde.", "Observando bem, só as 'Células A e D' ou as 'Células B e C' podem conter '9'.", "Não importa se o '9' pertence às 'Células A e D' ou às 'Células B e C'; ele não pertence à Célula X ou à Célula Y.", "Portanto, o candidato '9' pode ser apagado das Células X e Y. Este método é chamado Asa X. Apesar de não aparecer com frequência, ele pode ser encontrado às vezes nos jogos do nível Desafio."},
		
	};
	
	/**
	 * Spanish step texts, selected for Util.LANG_ID_ES. It keeps the shared row order and lengths,
	 * which GetTechDescCount and GetTechDescString rely on when they index rows and steps
	 * directly.
	 */
	static public String[][] g_expText_sp = {
		{  "Como ya se han determinado ocho números para el bloque o línea, el método más básico es identificar el último número que falta en ese bloque o línea.",
			"Ya se han introducido ocho números en el bloque verde claro. De esto se deduce que el último número que falta es el 1.Por lo tanto, se ha determinado el número 1. Este método se llama Casa llena."},
		{"Resolvamos este puzle de sudoku. En primer lugar, presta atención al bloque verde claro y al número 3.", "Piensa en las casillas del bloque verde claro que pueden contener el número 3.", "El número 3 no se puede introducir en las casillas con la X roja. Solo hay una casilla vacía disponible.", "Se ha determinado el número 3. Este método se llama Individual oculto. Este método se utiliza en la mayoría de los puzles de sudoku."},
		{"Resolvamos este puzle de sudoku. Primero, presta atención a la sección con el borde naranja.", "Podemos ver que los números 1, 2, 3, 4, 6, 7, 8 y 9 ya han sido determinados en el bloque, fila y columna al que pertenece la casilla con los bordes naranja, y que solo falta el número 5.", "Por lo tanto, se ha determinado el número 5 para la casilla con bordes naranja. Este método se llama Individual desnudo."},
		{"Resolvamos este puzle de sudoku. Primero, presta atención al bloque verde claro en la parte superior izquierda.", "Presta atención al número 1. Los números 1 y 8 ya están encerrados en las casillas A y B.", "A continuación, presta atención a la línea verde claro de la tercera fila. Como seguro que 1 pertenecerá a la casilla A o a la casilla B, podemos borrar el 1 de la casilla C y de la casilla D.", "Por lo tanto, el número candidato 1 ha sido eliminado de la casilla C y de la casilla D. Este método se llama Candidatos bloqueados."},
		{"Resolvamos este puzle de sudoku. Primero, presta atención al bloque que contiene los números candidatos de color verde claro en la parte superior izquierda.", "Si te fijas, verás que solo hay dos casillas que pueden contener 6 u 8.", "Aunque no sabemos a qué casillas pertenecen respectivamente el 6 y el 8, ambos números solo pueden ir en estas dos casillas, ya que no hay otros números posibles.", "Por lo tanto, los números candidatos que no sean 6 y 8 pueden eliminarse. Este método se llama Par oculto."},
		{"Resolvamos este puzle de sudoku. Primero, presta atención a la línea horizontal verde claro.", "Los números 1 y 4 pertenecen exclusivamente a la casilla A y a la casilla B.", "Puesto que tanto 1 como 4 deberán ir o en la casilla A o en la casilla B, no es posible que pertenezcan a otras casillas.", "Por lo tanto, podemos borrar los números 1 y 4 de las otras casillas. Este método se llama Par desnudo o Alianza doble."},
		{"Resolvamos este puzle de sudoku. Primero, presta atención a la línea que contiene los números candidatos de color verde claro.", "Si te fijas bien, podrás ver que solo la casilla A, la casilla B y la casilla C pueden contener 2, 3 o 9. En esas casillas no pueden ir otros números.", "Aunque no sabemos a qué casillas pertenecen 2, 3 y 9 respectivamente, estos tres números solo pueden repartirse entre esas tres casillas, y en ninguna más.", "Por lo tanto, los números 2, 3 y 9 pueden ser borrados de otras casillas. Este método se llama Triple desnudo o Triple alianza."},
		{"Resolvamos este puzle de sudoku. Primero, presta atención a la línea que contiene los números candidatos de color verde claro.", "Si te fijas bien, verás que solo hay tres casillas que pueden contener 1, 4 u 8.", "Aunque no sabemos a qué casillas pertenecen respectivamente 1, 4 y 8, estos tres números solo pueden ir en estas tres casillas, ya que no hay otros números posibles.", "Por lo tanto, los números candidatos que no sean 1, 4 y 8 pueden eliminarse. Este método se llama el Triple oculto. Puede ser extremadamente difícil de encontrar cuando aparece en los puzles de Último desafío."},
		{"Resolvamos este puzle de sudoku. En primer lugar, presta atención al número candidato 9 en la línea verde claro.", "Si te fijas bien, verás que solo la casilla A y la casilla D o la casilla B y la C pueden contener un 9.", "Independientemente de si el 9 pertenece a las casillas A y D o a las casillas B y C, no pertenecerá a la casilla X ni a la casilla Y.", "Por lo tanto, el número candidato 9 puede ser eliminado de la casilla X y la casilla Y. Este método se llama Ala X. Aunque no aparece a menudo, aparecerá de vez en cuando en los puzles de Desafío."},
		
	};
	
	/**
	 * Maps a technique index to its localized title by passing a fixed StUtil key to
	 * StUtil.getLocalizeText. Language selection for titles therefore happens in StUtil, not in
	 * the tables here. The case order must match the row order of the text and image tables. For
	 * example, iNo 6 yields the STRING_NAKED_TRIPLES title, and row 6 of each text table is the
	 * naked-triple walkthrough. An index outside 0 to 8 matches no case and produces an empty
	 * string instead of throwing.
	 */
	public static String GetTechName(int iNo) {
		// This empty default is what the caller receives for an unmatched index such as 9 or -1.
		// Nothing else signals the miss, so callers that need to detect it must check for an empty
		// result.
		String retStr = "";
		// Each case stores one looked-up string and breaks. So exactly one StUtil lookup runs for
		// a valid index, and none for an unknown one.
		switch (iNo) {
		// Index 0 is the full-house technique, whose tables have only two steps.
		case 0:
			retStr = StUtil.getLocalizeText(StUtil.STRING_FULL_HOUSE);
			break;
		// Index 1 pairs with the four-step hidden-single rows and the hidden_single images.
		case 1:
			retStr = StUtil.getLocalizeText(StUtil.STRING_HIDDEN_SINGLE);
			break;
		// Index 2 is the naked single, the only technique with three steps in every table.
		case 2:
			retStr = StUtil.getLocalizeText(StUtil.STRING_NAKED_SINGLE);
			break;
		// Index 3 pairs with the four locked_candidates images and the four-step rows at position
		// 3.
		case 3:
			retStr = StUtil.getLocalizeText(StUtil.STRING_LOCKED_CANDIDATES);
			break;
		case 4:
			retStr = StUtil.getLocalizeText(StUtil.STRING_HIDDEN_PAIRS);
			break;
		case 5:
			retStr = StUtil.getLocalizeText(StUtil.STRING_NAKED_PAIRS);
			break;
		// Naked triples sit at 6 and hidden triples at 7, the same order as rows 6 and 7 in the
		// text tables and g_expImage. Swapping the cases alone would put each title over the other
		// technique's steps.
		case 6:
			retStr = StUtil.getLocalizeText(StUtil.STRING_NAKED_TRIPLES);
			break;
		case 7:
			retStr = StUtil.getLocalizeText(StUtil.STRING_HIDDEN_TRIPLES);
			break;
		// Index 8 is the last technique. Each table has exactly nine rows, so a new case here also
		// needs a new row in g_expImage and every text table.
		case 8:
			retStr = StUtil.getLocalizeText(StUtil.STRING_X_WING);
			break;
		}
		
		// Returns the StUtil text for the matched key, or the empty default when no case matched.
		return retStr;
	}
	
	/**
	 * Returns how many walkthrough steps technique iTechNo has in the current language, taken as
	 * the length of that row in the selected text table. For example, with the Korean code and
	 * iTechNo 2, the result is g_expText_K[2].length, which is 3. Callers use it as the exclusive
	 * upper bound for iDescNo in GetTechDescString. iTechNo must be 0 to 8; any other value makes
	 * the array access throw ArrayIndexOutOfBoundsException, whereas GetTechName returns an empty
	 * string instead.
	 */
	public static int GetTechDescCount(int iTechNo) {
		// This starting value is overwritten on every branch, including the final else, so zero is
		// never returned for an index the tables contain.
		int iRet = 0;
		
		// The code is read once and compared against each known constant in turn; the chain stops
		// at the first equal one.
		int iLanguagesCode = Util.GetLanguagesCode();
		if ( iLanguagesCode == Util.LANG_ID_JP ) {
			iRet = g_expText_j[iTechNo].length;
		} else if( iLanguagesCode == Util.LANG_ID_EN) {
			iRet = g_expText_e[iTechNo].length;
		} else if( iLanguagesCode == Util.LANG_ID_CN) {
			// The simplified Chinese code counts rows in g_expText_ck, and the traditional code on
			// the next branch counts rows in g_expText_ch, matching the mapping in
			// GetTechDescString.
			iRet = g_expText_ck[iTechNo].length;
		} else if( iLanguagesCode == Util.LANG_ID_TW) {
			iRet = g_expText_ch[iTechNo].length;
		} else if( iLanguagesCode == Util.LANG_ID_ES) {
			iRet = g_expText_sp[iTechNo].length;
		} else if( iLanguagesCode == Util.LANG_ID_KO) {
			iRet = g_expText_K[iTechNo].length;
		} else if( iLanguagesCode == Util.LANG_ID_DE) {
			iRet = g_expText_gr[iTechNo].length;
		} else if( iLanguagesCode == Util.LANG_ID_PT) {
			iRet = g_expText_pl[iTechNo].length;
		} else if( iLanguagesCode == Util.LANG_ID_FR) {
			iRet = g_expText_fr[iTechNo].length;
		} else {
			// Any code not matched above counts the English row. That is the same table
			// GetTechDescString falls back to, so count and text stay consistent for unlisted
			// languages.
			iRet = g_expText_e[iTechNo].length;
		}
		
        // All text tables share the same row lengths, so the result for a given technique is the
        // same whichever branch ran. For example, technique 0 gives 2 and technique 8 gives 4 in
        // every language.
        return iRet;
	}
	
	/**
	 * Returns step iDescNo of technique iTechNo in the current language, using the same
	 * code-to-table mapping as GetTechDescCount, so the steps counted there are the ones returned
	 * here. Both arguments are plain array indices: iTechNo must be 0 to 8, and iDescNo must be 0
	 * to one less than the count. For the full-house technique 0, only steps 0 and 1 exist, and
	 * iDescNo 2 throws ArrayIndexOutOfBoundsException. Negative values throw the same way.
	 */
	public static String GetTechDescString(int iTechNo, int iDescNo) {
		// The language is fetched on each call rather than held, so each step reflects the
		// language in effect at that moment. Because row lengths agree across tables, a language
		// switch partway through a walkthrough changes the wording of later steps without
		// invalidating their indices.
		int iLanguagesCode = Util.GetLanguagesCode();
		
		// Each branch returns at once, so at most one table is touched per call and only an
		// unmatched code reaches the English fallback at the end.
		if ( iLanguagesCode == Util.LANG_ID_JP ) {
			return g_expText_j[iTechNo][iDescNo];
		} else if( iLanguagesCode == Util.LANG_ID_EN) {
			return g_expText_e[iTechNo][iDescNo];
		} else if( iLanguagesCode == Util.LANG_ID_CN) {
			// The simplified Chinese code reads g_expText_ck here, as in GetTechDescCount.
			return g_expText_ck[iTechNo][iDescNo];
		} else if( iLanguagesCode == Util.LANG_ID_TW) {
			// The traditional Chinese code maps to g_expText_ch, the same table GetTechDescCount
			// measures for this code. Keeping the two if-chains identical is what ties each count
			// to its texts.
			return g_expText_ch[iTechNo][iDescNo];
		} else if( iLanguagesCode == Util.LANG_ID_ES) {
			return g_expText_sp[iTechNo][iDescNo];
		} else if( iLanguagesCode == Util.LANG_ID_KO) {
			return g_expText_K[iTechNo][iDescNo];
		} else if( iLanguagesCode == Util.LANG_ID_DE) {
			return g_expText_gr[iTechNo][iDescNo];
		} else if( iLanguagesCode == Util.LANG_ID_PT) {
			return g_expText_pl[iTechNo][iDescNo];
		} else if( iLanguagesCode == Util.LANG_ID_FR) {
			return g_expText_fr[iTechNo][iDescNo];
		}
		
        // This default serves every unmatched language code and mirrors the final else in
        // GetTechDescCount, so an unlisted language gets English steps with English step counts.
        return g_expText_e[iTechNo][iDescNo];
	}
}

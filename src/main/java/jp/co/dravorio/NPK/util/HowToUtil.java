/*
 * Supplies the localized how-to screens: a heading, a description and an image base name for each
 * of four screens (top, pack list, puzzle list, puzzle screen). The three getters each read
 * Util.GetLanguagesCode() and pick the matching array, using the same language order and falling
 * back to English for any code they do not list. Index i means the same screen in every array, so
 * a caller can take title[i], desc[i] and img[i] together. For example, with LANG_ID_KO, index 2
 * gives "【문제 일람】", the Korean puzzle-list text and "levelscene_kr".
 */
package jp.co.dravorio.NPK.util;

public class HowToUtil {
	
	/**
	 * Screen headings, one array per language, each with exactly four entries in the fixed screen
	 * order. A new language needs four entries in that same order, or the heading will no longer
	 * line up with its text and image.
	 */
	static public String[] g_screenName_j = { "【トップ画面】", "【レベル別ステージ】", "【問題一覧】", "【パズル画面】" };
	static public String[] g_screenName_e = { "【Top page】", "【List of packs】", "【List of puzzles】", "【Puzzles page】"};

	static public String[] g_screenName_K = { "【메인 화면】", "【팩 일람】", "【문제 일람】", "【퍼즐 화면】" };
	static public String[] g_screenName_CH = { "【首頁畫面】", "【謎題包一覽】", "【謎題一覽】", "【謎題畫面】" };
	static public String[] g_screenName_CK = { "【首页画面】", "【关卡一览】", "【问题一览】", "【问题画面】" };

	static public String[] g_screenName_fr = { "【Haut de la page】", "【Liste des sets】", "【Liste des puzzles】", "【Page des puzzles】"};
	static public String[] g_screenName_sp = { "【Página de inicio】", "【Lista de paquetes】", "【Lista de puzles】", "【Página de puzles】"};
	static public String[] g_screenName_gr = { "【Hauptseite】", "【Packliste】", "【Rätselliste】", "【Rätselseite】"};
	static public String[] g_screenName_pl = { "【Tela inicial】", "【Lista de coleções】", "【Lista de jogos】", "【Tela de jogos】"};

	/**
	 * Description for each screen, index-aligned with the heading arrays. Embedded \n characters
	 * split a description into lines where it is shown.
	 */
	static public String[] g_screenText_j = { "遊びたい問題の難易度を選択します。\n難易度は入門～超難問+の8レベルです。", "最初のステージを選択します。\n", "問題レベルを選択します。＜＞をタップ、スワイプで左右にスクロールできます。\nクリア済み問題には★が表示されます。問題を途中まで解いている場合は、その割合が％表示されます。", "空欄に数字をいれて、パズルを完成させます。\n数字の入れ方は A) B) の2通りが可能です。\nA) マスを選択→数字ボタン押下\nB) 数字ボタンを選択→マスをタップ" };
	static public String[] g_screenText_e = { "Select the difficulty level of puzzles that you wish to play. \nThere are a total of 8 difficulty levels ranging from Beginner to Ultimate Challenge+", "Select a puzzle pack. \nWhen you clear all the puzzles in the pack, the next pack will be unlocked.", "Select puzzle level. You can scroll left or right by tapping < or > or swiping.\nA ★ will be displayed next to puzzles you have completed.Completion percentage will be displayed for puzzles you are currently solving.", "Enter the correct numbers in the empty cells to complete the puzzle.\nThere are two ways of entering numbers: A) and B).\nA) Select a cell → Press numeric key \n B) Press numeric key → Tap cell" };

	static public String[] g_screenText_K = { "플레이하려는 문제의 난이도를 선택합니다.\n난이도는 입문부터 매우 어려움+까지의 8레벨입니다.", "문제 팩을 선택합니다.\n팩의 문제를 전부 클리어하면 다음 팩의 잠금이 해제됩니다.", "문제 레벨을 선택합니다. < >을 탭 및 스와이프하면 좌우로 스크롤할 수 있습니다.\n클리어한 문제에는 ★가 표시됩니다.문제를 도중까지 풀었다면 그 비율이 ％로 표시됩니다.", "빈 칸에 숫자를 넣어 퍼즐을 완성시킵니다.\n숫자를 넣는 방법은 A)와 B)의 두 가지가 있습니다.\nA) 칸 선택 → 숫자 버튼 누르기\nB) 숫자 버튼 선택 → 칸 탭" };
	static public String[] g_screenText_ch = { "選擇想玩的謎題難度。\n難度為入門～超難題+這8個等級。", "選擇謎題包。\n若解開謎題包的所有謎題，下一個謎題包就會解鎖。", "選擇謎題等級。輕觸、滑動＜＞，就能左右捲動。\n已解開的謎題會標示★。若謎題解到一半，其比例會標示％。", "將數字填入空欄，解開謎題。\n填入數字的方法有 A) B) 這2種。\nA) 選擇格子→按下數字按鈕\nB) 選擇數字按鈕→輕觸格子" };
	static public String[] g_screenText_ck = { "选择游戏问题难易度。\n难易度共有入门～超级难题+8个等级。", "选择问题关卡。\n成功解开关卡所有问题，即可解锁下一关卡。", "选择问题等级。单击、滑动＜＞，即可左右移动。\n成功解题问题以★显示。正在解答的问题将以%显示解题进度。", "在空白栏填入数字，完成问题。\n数字填入方法有 A）、B）2种。\nA) 选择方格→按下数字按钮\nB) 选择数字按钮→单击方格" };

	static public String[] g_screenText_fr = { "Choisissez la difficulté des puzzles à jouer. \nIl existe au total 8 niveaux de difficulté allant de Débutant à Défi ultime+.", "Choisissez un set de puzzles. \nQuand vous aurez terminé tous les puzzles du set, le set suivant sera déverrouillé.", "Choisissez un niveau de puzzle. Vous pouvez dérouler vers la gauche ou la droite avec < ou >, ou en faisant glisser l'écran.\nUne ★ sera affichée à côté des puzzles terminés.Le pourcentage de résolution sera affiché pour les puzzles en cours de résolution.", "Insérez les chiffres corrects dans les cases vides pour terminer le puzzle.\nIl y a deux façons d'insérer des chiffres : A) et B).\nA) Sélectionner une case → Appuyer sur une touche numérique \n B) Appuyer sur une touche numérique →  Toucher la case" };
	static public String[] g_screenText_sp = { "Selecciona el nivel de dificultad de los puzles que deseas jugar. \nHay un total de 8 niveles de dificultad que van desde Principiante hasta Último desafío+.", "Selecciona un paquete de puzle. \nCuando completes todos los puzle del paquete, se desbloqueará el siguiente paquete.", "Selecciona el nivel del puzle. Puedes desplazarte hacia la izquierda o hacia la derecha pulsando < o > o deslizando la pantalla.\nAparecerá una ★ junto a los puzles que hayas completado.Se mostrará el porcentaje de compleción de los puzles que estás resolviendo actualmente.", "Introduce los números correctos en las casillas vacías para completar el puzle.Hay dos maneras de introducir números: A) y B).\nA) Seleccionar una casilla → Pulsar la tecla numérica \n B) Pulsar la tecla numérica → Pulsar la casilla" };
	static public String[] g_screenText_gr = { "Wähle die Schwierigkeitsstufe der Rätsel, die du spielen möchtest. \n Es gibt insgesamt 8 Schwierigkeitsstufen, von Anfänger bis Ultimative Herausforderung +", "Wähle ein Rätselpack. \nWenn du alle Rätsel im Pack löst, wird das nächste Pack freigeschaltet.", "Wähle die Puzzlestufe. Du kannst nach links und rechts scrollen, indem du  < oder > tippst oder wischst.\nNeben abgeschlossenen Rätseln wird ein ★ angezeigt.Für Rätsel, die du derzeit löst, wird die Abschlussprozentzahl angezeigt.", "Gib die korrekten Zahlen in die leeren Zellen ein, um das Rätsel abzuschließen.\nEs gibt zwei Arten, Zahlen einzugeben: A) und B).\nA) Wähle eine Zelle → Drücke die numerische Zaste \n B) Drücke die numerische Taste → Tippe auf die Zelle" };
	static public String[] g_screenText_pl = { "Escolha o nível dos jogos para jogar. \nHá um total de 8 níveis, de Iniciante a Desafio Supremo+.", "Escolha uma coleção. \nAo terminar os jogos da coleção, será aberta uma nova coleção.", "Escolha o nível do jogo. Você pode mover à esquerda ou à direita tocando em < ou >, ou deslizando o dedo na tela.\nUma ★ será exibida ao lado dos jogos já concluídos.A porcentagem de conclusão será exibida nos jogos em andamento.", "Insira os números corretos nas células vazias para concluir o jogo.\nHá duas formas de inserir números: A) e B).\nA) Selecione uma célula → Aperte o número \n B) Aperte o número → Toque na célula" };

	/**
	 * Image base names with no extension, aligned by index with the headings. The Japanese set has
	 * no suffix, and every other set appends a language suffix to the same four base names.
	 */
	static public String[] g_screenFileName = { "topscene", "packscene", "levelscene", "puzzlescene"};
	static public String[] g_screenFileName_en = { "topscene_en", "packscene_en", "levelscene_en", "puzzlescene_en"};
	static public String[] g_screenFileName_kr = { "topscene_kr", "packscene_kr", "levelscene_kr", "puzzlescene_kr"};
	static public String[] g_screenFileName_tw = { "topscene_tw", "packscene_tw", "levelscene_tw", "puzzlescene_tw"};
	static public String[] g_screenFileName_cn = { "topscene_cn", "packscene_cn", "levelscene_cn", "puzzlescene_cn"};
	static public String[] g_screenFileName_fr = { "topscene_fr", "packscene_fr", "levelscene_fr", "puzzlescene_fr"};
	static public String[] g_screenFileName_es = { "topscene_es", "packscene_es", "levelscene_es", "puzzlescene_es"};
	static public String[] g_screenFileName_de = { "topscene_de", "packscene_de", "levelscene_de", "puzzlescene_de"};
	static public String[] g_screenFileName_pt = { "topscene_pt", "packscene_pt", "levelscene_pt", "puzzlescene_pt"};

	/**
	 * Returns the shared static array itself, not a copy, so a caller that writes into it changes
	 * the headings for every later caller. Adding a language means adding a branch here and in
	 * getHowtoDesc and getHowtoImgPath, in the same order.
	 */
	static public String[] getHowtoTitle() {
		int langCode = Util.GetLanguagesCode();
		if (langCode == Util.LANG_ID_JP) {
			return g_screenName_j;
		} else if (langCode == Util.LANG_ID_EN) {
			return g_screenName_e;
		} else if (langCode == Util.LANG_ID_CN) {
			// LANG_ID_CN maps to the _CK arrays, which hold simplified-character text. LANG_ID_TW
			// maps to the _CH arrays, which hold traditional characters.
			return g_screenName_CK;
		} else if (langCode == Util.LANG_ID_TW) {
			return g_screenName_CH;
		} else if (langCode == Util.LANG_ID_ES) {
			return g_screenName_sp;
		} else if (langCode == Util.LANG_ID_KO) {
			return g_screenName_K;
		} else if (langCode == Util.LANG_ID_DE) {
			return g_screenName_gr;
		} else if (langCode == Util.LANG_ID_PT) {
			// LANG_ID_PT is served by the arrays suffixed _pl, which hold Portuguese text. The
			// image names for it use the _pt suffix instead.
			return g_screenName_pl;
		} else if (langCode == Util.LANG_ID_FR) {
			return g_screenName_fr;
		}else {
			return g_screenName_e;
		}
	}

	/**
	 * Picks the description set with the same branches as getHowtoTitle, so desc[i] always belongs
	 * with the heading at the same index. The shared array is returned directly.
	 */
	static public String[] getHowtoDesc() {
		int langCode = Util.GetLanguagesCode();
		if (langCode == Util.LANG_ID_JP) {
			return g_screenText_j;
		} else if (langCode == Util.LANG_ID_EN) {
			return g_screenText_e;
		} else if (langCode == Util.LANG_ID_CN) {
			return g_screenText_ck;
		} else if (langCode == Util.LANG_ID_TW) {
			return g_screenText_ch;
		} else if (langCode == Util.LANG_ID_ES) {
			return g_screenText_sp;
		} else if (langCode == Util.LANG_ID_KO) {
			return g_screenText_K;
		} else if (langCode == Util.LANG_ID_DE) {
			return g_screenText_gr;
		} else if (langCode == Util.LANG_ID_PT) {
			return g_screenText_pl;
		} else if (langCode == Util.LANG_ID_FR) {
			return g_screenText_fr;
		}else {
			return g_screenText_e;
		}
	}

	/**
	 * Picks the image base-name set with the same branches. Japanese returns the unsuffixed names,
	 * and unknown codes fall back to the _en names, matching the English text they are shown with.
	 */
	static public String[] getHowtoImgPath() {
		int langCode = Util.GetLanguagesCode();
		if (langCode == Util.LANG_ID_JP) {
			return g_screenFileName;
		} else if (langCode == Util.LANG_ID_EN) {
			return g_screenFileName_en;
		} else if (langCode == Util.LANG_ID_CN) {
			return g_screenFileName_cn;
		} else if (langCode == Util.LANG_ID_TW) {
			return g_screenFileName_tw;
		} else if (langCode == Util.LANG_ID_ES) {
			return g_screenFileName_es;
		} else if (langCode == Util.LANG_ID_KO) {
			return g_screenFileName_kr;
		} else if (langCode == Util.LANG_ID_DE) {
			return g_screenFileName_de;
		} else if (langCode == Util.LANG_ID_PT) {
			return g_screenFileName_pt;
		} else if (langCode == Util.LANG_ID_FR) {
			return g_screenFileName_fr;
		}else {
			return g_screenFileName_en;
		}
	}

}

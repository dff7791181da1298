/*
 * Returns interface text in the user's language. Each STRING_ field is a fixed position, and nine
 * parallel string arrays (J_String, E_String, K_String, CH_String, CK_String, SP_String,
 * GR_String, PL_String, FR_String) each hold one language's text at those positions.
 * getLocalizeText asks Util for the current language code on every call, picks the array whose
 * LANG_ID_ constant matches, and returns the entry at the given position; codes that match no
 * branch fall back to E_String. Nothing has to be called first, but every array must stay aligned
 * with the constants. Some entries carry %s slots that a caller fills in after the lookup.
 */
package jp.co.dravorio.NPK.util;

/**
 * Every member is static, so the whole program shares one copy of the indices and tables. A change
 * to any field or array element is seen by every later getLocalizeText call, whichever language is
 * selected.
 */
public class StUtil {


	//-----------------------------
	//-----------------------------
	// String
	//-----------------------------
	//-----------------------------

	/**
	 * Indices start at 0 with STRING_APP_NAME and run without gaps up to STRING_SELECT_PLAY = 164.
	 * Each array therefore needs at least 165 entries in this order. Inserting a constant in the
	 * middle shifts every later entry in every array.
	 * These fields are public static and not final, so any code could reassign them. Every lookup
	 * depends on them keeping the values shown here.
	 * Entries at the same index in several arrays can hold identical Japanese text. Adding a new
	 * language means supplying all 165 positions, not only the translated ones.
	 */
	public static int STRING_APP_NAME = 0;
	/**
	 * Index 1 holds the same Japanese text in all nine arrays, as do 0, 4 and 5, so the language
	 * choice makes no difference at these positions.
	 */
	public static int STRING_TOP_OTAMESHI = 1;
	/**
	 * Index 2 is the resume label, Continue in E_String. It is distinct from 3 and 56, which both
	 * read Close app in English.
	 */
	public static int STRING_TOP_TSUDUKI = 2;
	/**
	 * Index 3 and index 56 hold the same app-closing words in E_String. Several arrays give 56 an
	 * embedded \n (K_String splits it over two lines), so 56 can render on two lines where 3 stays
	 * on one.
	 */
	public static int STRING_TOP_APP_FINISH = 3;
	/**
	 * Indices 4 and 5 keep Japanese text in every array, like 0 and 1, so no translation is chosen
	 * here.
	 */
	public static int STRING_TOP_FREE = 4;
	/**
	 * Index 5 is the second of the two adjacent Japanese-only labels that begin at 4.
	 */
	public static int STRING_TOP_TOLL = 5;
	/**
	 * Indices 6 through 11 hold six difficulty names in rising order. In E_String, 6 is Beginner
	 * and 6 + 5 = 11 is Ultimate Challenge, so an offset of 0 to 5 from 6 reaches each name in
	 * turn, e.g. 6 + 2 = 8 gives Intermediate.
	 */
	public static int STRING_TOP_NYUMON = 6;
	/**
	 * Index 7 is the second difficulty name, Novice in E_String.
	 */
	public static int STRING_TOP_SHOKYU = 7;
	/**
	 * Index 8 is the third difficulty name, Intermediate in E_String. It is a different string
	 * from 35, which is the heading for intermediate techniques.
	 */
	public static int STRING_TOP_CYUKYU = 8;
	/**
	 * Index 9 is the fourth difficulty name, Advanced in E_String, distinct from the technique
	 * heading at 36.
	 */
	public static int STRING_TOP_JOUKYU = 9;
	/**
	 * Index 10 is the fifth difficulty name, Challenge in E_String.
	 */
	public static int STRING_TOP_NANMON = 10;
	/**
	 * Index 11 is the last of the six difficulty names, Ultimate Challenge in E_String.
	 */
	public static int STRING_TOP_CYOUNANMON = 11;
	/**
	 * Index 12 is the label for announcements. The announcement messages themselves sit at 46, 47,
	 * 85 and 86.
	 */
	public static int STRING_TOP_NEWS = 12;
	/**
	 * Index 13 reads Report issue in E_String and has no %s slot.
	 */
	public static int STRING_TOP_MONDAI = 13;
	/**
	 * Index 14 is the label for other apps.
	 */
	public static int STRING_TOP_OTHERAPP = 14;
	/**
	 * Index 15 is the coin label. Position 87 holds the same word in E_String and J_String.
	 */
	public static int STRING_TOP_COIN = 15;
	/**
	 * Index 16 and index 63 both read Website in E_String, but they are separate positions and
	 * each must be kept.
	 */
	public static int STRING_TOP_WEB = 16;
	/**
	 * Index 17 is the rating label, Rate in E_String.
	 */
	public static int STRING_TOP_REVIEW = 17;
	/**
	 * Index 18 is the settings label. The individual setting names follow at 38 through 45.
	 */
	public static int STRING_TOP_SETTING = 18;
	/**
	 * Index 19 is the how-to-play label.
	 */
	public static int STRING_TOP_HOWTO = 19;
	/**
	 * Index 20 is the short label for the solving-technique guide. Positions 23 and 68 hold the
	 * longer guide title.
	 */
	public static int STRING_TOP_KAISETSU = 20;
	/**
	 * Index 21 labels the user number. The text has no %s slot, so the number itself is not
	 * inserted into this string.
	 */
	public static int STRING_TOP_USERNUMBER = 21;
	/**
	 * Index 22 holds the same Japanese unlock question in all nine arrays, so every language shows
	 * it untranslated.
	 */
	public static int STRING_TOP_ISUNLOCK = 22;

	/**
	 * Indices 23 through 37 hold the technique guide. Positions 25, 35 and 36 are its three group
	 * headings, and 26 to 34 are the technique names.
	 */
	public static int STRING_TECH_TITLE = 23;
	/**
	 * Index 24 states that every puzzle can be solved using only the techniques listed after it.
	 */
	public static int STRING_TECH_INFO = 24;
	/**
	 * Index 25 is the heading Basic methods in E_String. Index 37 adds the sentence that explains
	 * it.
	 */
	public static int STRING_TECH_KIHON = 25;
	/**
	 * ITEM01 through ITEM09 occupy 26 to 34. In E_String the order is Full House, Hidden Single,
	 * Naked Single, Locked Candidates, Hidden Pairs, Naked Pairs, Naked Triples, Hidden Triples,
	 * X-Wing. ITEM01 here reads Full House, the same as 103.
	 */
	public static int STRING_TECH_ITEM01 = 26;
	/**
	 * ITEM02 at 27 is Hidden Single, the same name as 104 in E_String.
	 */
	public static int STRING_TECH_ITEM02 = 27;
	/**
	 * ITEM03 at 28 is Naked Single, the same name as 105 in E_String.
	 */
	public static int STRING_TECH_ITEM03 = 28;
	/**
	 * ITEM04 at 29 is Locked Candidates, the same name as 106 in E_String.
	 */
	public static int STRING_TECH_ITEM04 = 29;
	/**
	 * ITEM05 at 30 is Hidden Pairs, the same name as 108. In this block the pairs come before
	 * X-Wing, while in 103 to 111 X-Wing comes first at 107.
	 */
	public static int STRING_TECH_ITEM05 = 30;
	/**
	 * ITEM06 at 31 is Naked Pairs, the same name as 109 in E_String.
	 */
	public static int STRING_TECH_ITEM06 = 31;
	/**
	 * ITEM07 at 32 is Naked Triples in E_String, which matches 111 and not 110. The triples are
	 * ordered naked then hidden here, but hidden then naked in 110 and 111.
	 */
	public static int STRING_TECH_ITEM07 = 32;
	/**
	 * ITEM08 at 33 is Hidden Triples in E_String, which matches 110.
	 */
	public static int STRING_TECH_ITEM08 = 33;
	/**
	 * ITEM09 at 34 is X-Wing, the last item here, while the same name sits at 107 in the middle of
	 * the later block.
	 */
	public static int STRING_TECH_ITEM09 = 34;
	/**
	 * Index 35 is the heading for intermediate techniques. It is a different string from the
	 * difficulty name at 8.
	 */
	public static int STRING_TECH_CHUKYU = 35;
	/**
	 * Index 36 is the heading for advanced techniques, distinct from the difficulty name at 9.
	 */
	public static int STRING_TECH_JOUKYU = 36;
	/**
	 * Index 37 explains that the basic techniques settle a digit without candidate numbers. It
	 * belongs with the heading at 25 even though it sits after 36.
	 */
	public static int STRING_TECH_INFO02 = 37;


	/**
	 * Indices 38 through 45 are the settings labels. Index 38 is Sound effects in E_String.
	 */
	public static int STRING_SETTING_SOUND = 38;
	/**
	 * Index 39 is the background-color setting.
	 */
	public static int STRING_SETTING_HAIKEI = 39;
	/**
	 * Index 40 reads Deleted number drops in E_String.
	 */
	public static int STRING_SETTING_SAKUJO = 40;
	/**
	 * Indices 41 and 42 are the two highlight options: the selected number first, then row, column
	 * and block.
	 */
	public static int STRING_SETTING_KYOCHO = 41;
	/**
	 * Index 42 is the row/column/block highlight option. Its separator differs by language, a
	 * slash in E_String and a middle dot in J_String.
	 */
	public static int STRING_SETTING_KYOCHO02 = 42;
	/**
	 * Index 43 labels the number-key setting. Indices 44 and 45 are the two key layouts offered
	 * under it.
	 */
	public static int STRING_SETTING_SUJIKEY = 43;
	/**
	 * Index 44 is the phone-style key layout.
	 */
	public static int STRING_SETTING_HAICHI01 = 44;
	/**
	 * Index 45 is the calculator and numeric-keypad layout, the other choice beside 44.
	 */
	public static int STRING_SETTING_HAICHI02 = 45;

	/**
	 * Index 46 is the message for having no announcements at all. Index 47 is the narrower message
	 * for having no unread ones.
	 */
	public static int STRING_NEWS_NON = 46;
	/**
	 * Index 47 has no %s. The unread count appears only in 85.
	 */
	public static int STRING_NEWS_MIDOKU_NON = 47;

	/**
	 * Index 48 marks an item as cleared, Cleared in E_String.
	 */
	public static int STRING_LEVEL_CLEAR = 48;
	/**
	 * Every array holds an empty string at index 49. The position still has to be kept so that 50
	 * onward stay aligned.
	 */
	public static int STRING_PACK_MONDAI = 49;
	/**
	 * Index 50 gives the unlock rule for a pack: solve every puzzle of the previous pack. Index 22
	 * is the separate unlock question.
	 */
	public static int STRING_PACK_INFO = 50;

	/**
	 * Indices 51 through 73 are in-game labels. Index 51 is Candidate notepad in E_String.
	 */
	public static int STRING_GAME_KOUHO_MEMO = 51;
	/**
	 * Index 52 is the automatic-candidates label. Its coin messages are 116 and 117.
	 */
	public static int STRING_GAME_JIDO_KOUHO = 52;
	/**
	 * Index 53 is the Check label. Its coin and result messages are 118 to 121.
	 */
	public static int STRING_GAME_CHECK = 53;
	/**
	 * Index 54 is the Hint label. Its refusal and confirmation messages are 122 to 125.
	 */
	public static int STRING_GAME_HINT = 54;
	/**
	 * Index 55 and index 62 read Delete all candidates in E_String, while J_String words them
	 * differently, so the two positions cannot be merged.
	 */
	public static int STRING_GAME_KOUHO_DEL = 55;
	/**
	 * Index 56 is the close-app label that several arrays break with \n, e.g. CH_String puts App
	 * on a second line. It is distinct from 3.
	 */
	public static int STRING_GAME_APP_FINISH = 56;
	/**
	 * Index 57 holds the same Japanese pause word in every array.
	 */
	public static int STRING_GAME_PAUSE = 57;
	/**
	 * Index 58 is Undo in E_String.
	 */
	public static int STRING_GAME_MODOSU = 58;
	/**
	 * Index 59 reads Reset in E_String and is separate from 60, Start over.
	 */
	public static int STRING_GAME_YARINAOSHI = 59;
	/**
	 * Index 60 is Start over. Index 128 is the confirmation asked before restarting.
	 */
	public static int STRING_GAME_SAISHO = 60;
	/**
	 * Index 61 is the single Delete label, as opposed to the delete-all-candidates labels at 55
	 * and 62.
	 */
	public static int STRING_GAME_DEL = 61;
	/**
	 * Index 62 repeats the wording of 55 in E_String but keeps its own position.
	 */
	public static int STRING_GAME_KOUHO_DEL02 = 62;
	/**
	 * Index 63 is Website, the same as 16 in E_String.
	 */
	public static int STRING_GAME_WEB = 63;
	/**
	 * Index 64 adds a bookmark. Index 113 is the message explaining what the bookmark keeps.
	 */
	public static int STRING_GAME_ADDBOOK = 64;
	/**
	 * Index 65 returns to the bookmark set by 64.
	 */
	public static int STRING_GAME_BACKBOOK = 65;
	/**
	 * Index 66 is Use all basic methods. Indices 114 and 115 are its coin refusal and
	 * confirmation.
	 */
	public static int STRING_GAME_KAIHO_ALL = 66;
	/**
	 * Index 67 keeps Japanese text in every array, unlike 66 beside it.
	 */
	public static int STRING_GAME_KAIHO_ALL02 = 67;
	/**
	 * Index 68 repeats the guide title of 23 in J_String and E_String, though SP_String words the
	 * two slightly differently.
	 */
	public static int STRING_GAME_KAIHO_NANPLE = 68;
	/**
	 * Index 69 is Back in E_String.
	 */
	public static int STRING_GAME_BEFORE_BACK = 69;
	/**
	 * Index 70 is plain Next, distinct from 78, Next puzzle.
	 */
	public static int STRING_GAME_NEXT = 70;
	/**
	 * Index 71 is Close.
	 */
	public static int STRING_GAME_CLOSE = 71;
	/**
	 * Index 72 labels the explanation of a solution.
	 */
	public static int STRING_GAME_KAIHO_SETUMEI = 72;
	/**
	 * Index 73 is the quit question. Each translation embeds the app's name in its own text rather
	 * than through a %s slot.
	 */
	public static int STRING_GAME_APP_FINISH02 = 73;

	/**
	 * Index 74 congratulates on a single finished puzzle, while 75 is for finishing every puzzle
	 * in a pack.
	 */
	public static int STRING_GAME_OMEDETOU = 74;
	/**
	 * Index 75 is the pack-completion message and has no %s.
	 */
	public static int STRING_GAME_OMEDETOU02 = 75;
	/**
	 * Index 76 ties sharing on social media to a coin reward. Index 77 beside it keeps Japanese
	 * text in every array.
	 */
	public static int STRING_GAME_SNS01 = 76;
	/**
	 * Index 77 holds the same Japanese text in all nine arrays.
	 */
	public static int STRING_GAME_SNS02 = 77;
	/**
	 * Index 78 is Next puzzle, not the plain Next at 70.
	 */
	public static int STRING_GAME_NEXT02 = 78;
	/**
	 * Index 79 labels the top page.
	 */
	public static int STRING_GAME_BACK_TOP = 79;

	/**
	 * Index 80 is List of puzzles in E_String.
	 */
	public static int STRING_GAME_MONICHI = 80;
	/**
	 * Index 81 keeps Japanese text in every array.
	 */
	public static int STRING_GAME_MONICHI_BACK = 81;
	/**
	 * Index 82 takes one %s for the coins received. For example, 3 gives Login reward: You
	 * received 3 Coin(s). in E_String.
	 */
	public static int STRING_TOP_LOGIN_BONUS = 82;
	/**
	 * Index 83 holds Japanese text in all arrays and has no %s.
	 */
	public static int STRING_TOP_LOGIN_BONUS02 = 83;
	/**
	 * Index 84 takes one %s for a coin count and keeps Japanese text in all nine arrays.
	 */
	public static int STRING_TOP_LOGIN_BONUS03 = 84;
	/**
	 * Index 85 takes one %s for the number of unread announcements. For example, 4 gives You have
	 * 4 unread announcements. in E_String.
	 */
	public static int STRING_NOTI_MIDOKU = 85;
	/**
	 * Index 86 takes one %s and keeps Japanese text in every array.
	 */
	public static int STRING_NOTI_KIDOKU = 86;

	/**
	 * Indices 87 through 102 belong to the coin screen. Index 87 repeats the coin word of 15.
	 */
	public static int STRING_COIN_TITLE = 87;
	/**
	 * Index 88 says coins can be bought for the hint function.
	 */
	public static int STRING_COIN_INFO = 88;
	/**
	 * Index 89 notes in E_String that coins stay on this device and reset on uninstall. J_String,
	 * SP_String, GR_String and FR_String hold only one of the two notes.
	 */
	public static int STRING_COIN_INFO02 = 89;
	/**
	 * Index 90 offers 3 coins for a video. The 3 is written into every text rather than passed
	 * through a %s.
	 */
	public static int STRING_COIN_REWARD_TITLE = 90;
	/**
	 * Index 91 keeps Japanese text in all nine arrays.
	 */
	public static int STRING_COIN_REWARD_LOCK = 91;
	/**
	 * Indices 92 to 94 are the three outcomes of a coin purchase: success, failure and
	 * cancellation.
	 */
	public static int STRING_COIN_PURCHASE = 92;
	/**
	 * Index 93 reports a failed coin purchase.
	 */
	public static int STRING_COIN_PURCHASE_FAIL = 93;
	/**
	 * Index 94 reports a cancelled coin purchase.
	 */
	public static int STRING_COIN_PURCHASE_CANCEL = 94;
	/**
	 * Index 95 is the loading text, wrapped in parentheses in every array.
	 */
	public static int STRING_COIN_LOADING = 95;
	/**
	 * Index 96 has no %s. The seconds count is carried only by 102.
	 */
	public static int STRING_COIN_YUKOMADE = 96;


	/**
	 * Index 97 takes one %s for the coins owned. For example, 12 gives Coins owned: 12 Coins in
	 * E_String.
	 */
	public static int STRING_COIN_HASCOIN = 97;
	/**
	 * Indices 98 to 100 each take one %s for the price of the 50, 150 and 300 coin packs. J_String
	 * writes 円 after it and the other arrays write yen.
	 */
	public static int STRING_COIN_ITEM01 = 98;
	/**
	 * Index 99 is the 150-coin pack line, with one %s for its price.
	 */
	public static int STRING_COIN_ITEM02 = 99;
	/**
	 * Index 100 is the 300-coin pack line, with one %s for its price.
	 */
	public static int STRING_COIN_ITEM03 = 100;
	/**
	 * Index 101 takes one %s for the new total of coins owned.
	 */
	public static int STRING_COIN_HASCOIN02 = 101;

	/**
	 * Index 102 takes one %s for the seconds left. For example, 30 gives Advertisement available
	 * in 30 seconds in E_String.
	 */
	public static int STRING_COIN_AD_YUKOU = 102;
	/**
	 * Indices 103 through 111 repeat the technique names. Unlike 26 to 34, X-Wing sits at 107
	 * before the pairs, and Hidden Triples (110) comes before Naked Triples (111).
	 */
	public static int STRING_FULL_HOUSE = 103;

	/**
	 * Index 104 is Hidden Single, the same name as 27 in E_String.
	 */
	public static int STRING_HIDDEN_SINGLE = 104;
	/**
	 * Index 105 is Naked Single, the same name as 28 in E_String.
	 */
	public static int STRING_NAKED_SINGLE = 105;
	/**
	 * Index 106 is Locked Candidates, the same name as 29 in E_String.
	 */
	public static int STRING_LOCKED_CANDIDATES = 106;
	/**
	 * Index 107 is X-Wing, placed directly after the four names of 103 to 106.
	 */
	public static int STRING_X_WING = 107;

	/**
	 * Index 108 is Hidden Pairs, the same name as 30 in E_String.
	 */
	public static int STRING_HIDDEN_PAIRS = 108;
	/**
	 * Index 109 is Naked Pairs, the same name as 31 in E_String.
	 */
	public static int STRING_NAKED_PAIRS = 109;
	/**
	 * Index 110 is Hidden Triples, the same as 33 in E_String. In CK_String the two differ by one
	 * closing parenthesis.
	 */
	public static int STRING_HIDDEN_TRIPLES = 110;
	/**
	 * Index 111 is Naked Triples, the same name as 32 in E_String.
	 */
	public static int STRING_NAKED_TRIPLES = 111;

	/**
	 * The share text takes three %s arguments, filled in the order pack, level and time. Callers
	 * pass the same arguments for every language, so every translation keeps that order.
	 */
	public static int STRING_SNS_TEXT = 112;
	/**
	 * Index 113 explains the bookmark of 64 and 65. It has no %s.
	 */
	public static int STRING_BOOKMARK_TEXT = 113;

	/**
	 * Index 114 is the refusal shown when coins are too few for the Use all basic methods action
	 * of 66. It has no %s, so the amount needed is not stated.
	 */
	public static int STRING_COIN_ERROR = 114;
	/**
	 * Index 115 confirms spending coins on the basic-methods action that 114 refuses when coins
	 * are short.
	 */
	public static int STRING_COIN_CHECKTEXT = 115;
	/**
	 * STRING_COIN_CHECKTEXT02 takes one %s for the required coin count.
	 */
	public static int STRING_COIN_CHECKTEXT02 = 116;
	/**
	 * Index 117 confirms spending coins on automatic candidate entry, the action that 116 refuses
	 * below its %s threshold.
	 */
	public static int STRING_COIN_CHECKTEXT03 = 117;
	/**
	 * Index 118 refuses Check when coins are 0. Index 119 confirms spending 1 coin on it.
	 */
	public static int STRING_COIN_CHECKTEXT04 = 118;
	/**
	 * Index 119 names a fixed cost of 1 coin written into the text, with no %s.
	 */
	public static int STRING_COIN_CHECKTEXT05 = 119;
	/**
	 * Index 120 is the Check result with no mistakes. It has no %s, unlike 121.
	 */
	public static int STRING_CHECKTEXT01 = 120;
	/**
	 * Index 121 takes one %s for the mistake count. For example, 2 gives There are 2 mistake(s).
	 * in E_String.
	 */
	public static int STRING_CHECKTEXT02 = 121;
	/**
	 * Index 122 refuses Hint when coins are 0 and points the user to the coin screen.
	 */
	public static int STRING_COIN_CHECKTEXT06 = 122;
	/**
	 * Index 123 asks the user to remove duplicate red numbers before a hint can run.
	 */
	public static int STRING_COIN_CHECKTEXT07 = 123;
	/**
	 * Index 124 confirms spending 1 coin on a hint. The cost is fixed in the text.
	 */
	public static int STRING_COIN_CHECKTEXT08 = 124;
	/**
	 * CHECKTEXT03 sits at 125, away from CHECKTEXT01 and 02 at 120 and 121, so the number in a
	 * name does not give its position. This text asks the user to correct red mistakes before a
	 * hint.
	 */
	public static int STRING_CHECKTEXT03 = 125;

	/**
	 * Indices 126 and 127 keep Japanese text in all nine arrays.
	 */
	public static int STRING_GAME_LOGIN_SUCCESS = 126;
	/**
	 * Index 127 is the login-failure text, again Japanese in every array.
	 */
	public static int STRING_GAME_LOGIN_FAIL = 127;
	/**
	 * Index 128 confirms restarting, the question behind the Start over label at 60.
	 */
	public static int STRING_GAME_RESTART_TEXT = 128;
	/**
	 * Indices 129 to 131 report what an automatic step did: candidates set, numbers entered, or
	 * removable candidates deleted.
	 */
	public static int STRING_GAME_HINT_TEXT01 = 129;
	/**
	 * Index 130 reports that determined numbers were entered.
	 */
	public static int STRING_GAME_HINT_TEXT02 = 130;
	/**
	 * Index 131 reports that removable candidate numbers were deleted.
	 */
	public static int STRING_GAME_HINT_TEXT03 = 131;
	/**
	 * Indices 132 and 133 are the two Full House hint lines: the first says a number can be
	 * placed, the second points at the highlighted area.
	 */
	public static int STRING_GAME_KAIHO_FULL_HOUSE01 = 132;
	/**
	 * Index 133 is the second Full House hint line and has no %s.
	 */
	public static int STRING_GAME_KAIHO_FULL_HOUSE02 = 133;

	/**
	 * Index 134 says the basic techniques settle nothing more and candidates are needed. Most
	 * arrays end it with \n.
	 */
	public static int STRING_GAME_KAIHO_TEXT01 = 134;
	/**
	 * STRING_GAME_KAIHO_TEXT02 takes one %s for the number of coins spent.
	 */
	public static int STRING_GAME_KAIHO_TEXT02 = 135;
	/**
	 * Index 136 states that coins are insufficient, with no count.
	 */
	public static int STRING_GAME_KAIHO_TEXT03 = 136;
	/**
	 * Index 137 extends 134 to say that basic and intermediate techniques both settle nothing
	 * more.
	 */
	public static int STRING_GAME_KAIHO_TEXT04 = 137;

	/**
	 * Index 138 takes one %s. The words at 139 to 141 are Row, Column and Block in E_String, and
	 * the %s sits where such a word reads in the sentence, e.g. Row gives A number in the Row
	 * highlighted in light green.
	 */
	public static int STRING_GAME_KAIHO_HIDDEN_SINGLE01 = 138;
	/**
	 * Index 139 is a single word, Row in E_String, with no %s.
	 */
	public static int STRING_GAME_KAIHO_GYOU = 139;
	/**
	 * Index 140 is Column in E_String.
	 */
	public static int STRING_GAME_KAIHO_RETU = 140;
	/**
	 * Index 141 is Block in E_String. CH_String and CK_String use the same grid word as their
	 * highlight setting at 42.
	 */
	public static int STRING_GAME_KAIHO_BROCK = 141;
	/**
	 * Indices 142 and 143 continue the Hidden Single hint after 138. This one says the highlighted
	 * number fits only one cell.
	 */
	public static int STRING_GAME_KAIHO_HIDDEN_SINGLE02 = 142;
	/**
	 * Index 143 explains the red X marks and the single empty cell left.
	 */
	public static int STRING_GAME_KAIHO_HIDDEN_SINGLE03 = 143;

	/**
	 * Indices 144 to 146 form the Naked Single hint. This first line names the technique.
	 */
	public static int STRING_GAME_KAIHO_NAKED_SINGLE01 = 144;
	/**
	 * Index 145 points at the orange-bordered cell that allows only one number.
	 */
	public static int STRING_GAME_KAIHO_NAKED_SINGLE02 = 145;
	/**
	 * Index 146 tells the user to look for numbers missing from the highlighted area.
	 */
	public static int STRING_GAME_KAIHO_NAKED_SINGLE03 = 146;

	/**
	 * Index 147 takes one %s at the same kind of spot as 138, where a unit name from 139 to 141
	 * reads in the sentence.
	 */
	public static int STRING_GAME_KAIHO_LOCKED_CANDIDATES01 = 147;
	/**
	 * Index 148 says the highlighted number locks other candidates.
	 */
	public static int STRING_GAME_KAIHO_LOCKED_CANDIDATES02 = 148;
	/**
	 * Index 149 links the red X candidates to the red-circled number.
	 */
	public static int STRING_GAME_KAIHO_LOCKED_CANDIDATES03 = 149;

	/**
	 * Indices 150 and 151 locate a Naked Pair, first in a highlighted area and then in highlighted
	 * numbers.
	 */
	public static int STRING_GAME_KAIHO_TECH_NAKED_PAIRS01 = 150;
	/**
	 * Index 151 is the numbers-focused Naked Pair line.
	 */
	public static int STRING_GAME_KAIHO_TECH_NAKED_PAIRS02 = 151;
	/**
	 * Index 152 is a general line saying the red X candidates are removed, with no technique named
	 * in its text.
	 */
	public static int STRING_GAME_KAIHO_TECH_NAKED_PAIRS03 = 152;

	/**
	 * Indices 153 to 160 come in pairs per technique: an area-focused line, then a numbers-focused
	 * line. This is the first Hidden Pair line.
	 */
	public static int STRING_GAME_KAIHO_HIDDEN_PAIRS01 = 153;
	/**
	 * Index 154 is the numbers-focused Hidden Pair line.
	 */
	public static int STRING_GAME_KAIHO_HIDDEN_PAIRS02 = 154;
	/**
	 * Index 155 is the area-focused Naked Triple line.
	 */
	public static int STRING_GAME_KAIHO_NAKED_TRIPLES01 = 155;
	/**
	 * Index 156 is the numbers-focused Naked Triple line.
	 */
	public static int STRING_GAME_KAIHO_NAKED_TRIPLES02 = 156;
	/**
	 * Index 157 is the area-focused Hidden Triple line.
	 */
	public static int STRING_GAME_KAIHO_HIDDEN_TRIPLES01 = 157;
	/**
	 * Index 158 is the numbers-focused Hidden Triple line.
	 */
	public static int STRING_GAME_KAIHO_HIDDEN_TRIPLES02 = 158;
	/**
	 * Index 159 is the area-focused X-Wing line.
	 */
	public static int STRING_GAME_KAIHO_X_WING01 = 159;
	/**
	 * Index 160 is the numbers-focused X-Wing line, the last of the hint texts.
	 */
	public static int STRING_GAME_KAIHO_X_WING02 = 160;
	/**
	 * Index 161 is the remove-ads label.
	 */
	public static int STRING_HIDE_ADS = 161;
    /**
     * Index 162 is the restore-purchases label.
     */
    public static int STRING_RESTORE = 162;
	/**
	 * Indices 163 and 164 hold English text in every array except J_String.
	 */
	public static int STRING_DAILY_CHALLENGE = 163;
	/**
	 * STRING_SELECT_PLAY is the last index. A new constant goes after it as 165, with an entry
	 * appended at the end of each of the nine arrays.
	 */
	public static int STRING_SELECT_PLAY = 164;


	// 言語表記
	public static String [] J_String ={
			"ナンプレ館",
			"お試し",
			"つづきから",
			"アプリ終了",
			"無料",
			"有料",
			"入門",
			"初級",
			"中級",
			"上級",
			"難問",
			"超難問",
			"お知らせ",
			"問題報告",
			"他アプリ",
			"コイン",
			"ウェブ",
			"評価",
			"設定",
			"遊び方",
			"解法解説",
			"ユーザー番号",
			"このパックをアンロックしますか？",
			"ナンプレ解法解説",
			"※ ナンプレ館の全問題は下記の解法だけで解くことができます。",
			"基本解法",
			"フルハウス",
			"隠れたシングル",
			"裸のシングル",
			"ロックされた候補",
			"隠れたペア",
			"裸のペア",
			"裸のトリプル",
			"隠れたトリプル",
			"X-ウィング",
			"中級解法",
			"上級解法",
			"基本解法は候補数字を使わずに数字が確定します。",
			"効果音",
			"背景色",
			"削除数字落下",
			"選択数字強調表示",
			"行・列・ブロック強調表示",
			"数字キー",
			"電話配置",
			"電卓・テンキー配置",
			"お知らせはありません。",
			"未読のお知らせはありません。",
			"クリア済み",
			"",
			"一つ前の問題パックを全部解くと、\nロックが解除されます。",
			"候補メモ",
			"自動候補",
			"チェック",
			"ヒント",
			"候補全削除",
			"アプリ終了",
			"ポーズ",
			"元に戻す",
			"やり直し",
			"最初から",
			"削除",
			"候補数字全削除",
			"ウェブサイト",
			"ブックマークに追加",
			"ブックマークに戻る",
			"基本解法を全て実行",
			"解法を全て実行",
			"ナンプレ解法解説",
			"前に戻る",
			"次に進む",
			"閉じる",
			"解法説明",
			"ナンプレ館を終了しますか？",
			"完成おめでとう！",
			"パック全問クリアおめでとう！",
			"SNSで拡散してコインをゲットしよう",
			"SNSで拡散しよう",
			"次の問題",
			"トップ画面",
			"問題一覧",
			"一覧に戻る",
			"ログインボーナス： %s枚のコインをゲットしました。",
			"毎日ログインボーナス",
			"%s枚のコインをゲットしました。",
			"%s件の未読お知らせがあります。",
			"%s件のお知らせがあります。",
			"コイン",
			"ヒント機能を使うためのコインをご購入できます。",
			"※ アンインストールすると、コイン数は０にリセットされます。",
			"コイン3枚 動画広告",
			"見る",
			"コインを購入しました。",
			"コインを購入できませんでした。",
			"コイン購入がキャンセルされました。",
			"(読み込み中…)",
			"有効まで",
			"所有コイン： %s 枚",
			"コイン  50枚 %s 円",
			"コイン 150枚 %s 円",
			"コイン 300枚 %s 円",
			"所有コインが%s枚になりました。",
			"広告有効まで %s秒",
			"フルハウス",
			"隠れたシングル",
			"裸のシングル",
			"ロックされた候補",
			"X-ウィング",
			"隠れたペア",
			"裸のペア",
			"隠れたトリプル",
			"裸のトリプル",
			"#ナンプレ館 %s lvl:%s を %s でクリアしました。 #ナンプレ #数独",
			"現在の状態をブックマークしました。数字を仮置きした後に、「ブックマークに戻る」を実行すると、現在の局面まで戻ります。",
			"所持コイン数が足りないので、\n基本解法全実行を使用できません。\nコインをご購入したい場合は画面左下の\nコインアイコンをタップしてください。\nコイン購入画面に移動しますか？",
			"コイン消費して基本解法を全て実行します。\nいいですか？",
			"所持コイン数が%s未満なので、\n候補数字自動入力機能は使用できません。",
			"コイン消費して候補数字自動入力を行います。\nいいですか？",
			"所持コイン数が０なので、\nチェック機能は使用できません。",
			"1コイン消費して解答チェックを行います。\nいいですか？",
			"間違っている箇所はありません。",
			"%s箇所の間違いがあります。",
			"所持コイン数が０なので、ヒント機能は使用\nできません。\nコイン画面に移動すると、動画広告を観て\nコインを取得、またはコインをご購入でき\nます。\nすぐにコイン画面に移動しますか？",
			"行または列またはブロックに\n重複数字（赤数字）があります。\nヒントを実行するには重複数字を消して\nください。",
			"1コイン消費してヒントを表示します。\nいいですか？",
			"間違っている箇所があります。\nヒントを実行するには間違い箇所（赤数字）を\n修正してください。",
			"ログインに成功しました。",
			"ログイン出来ませんでした。",
			"最初からやり直します。いいですか？",
			"候補数字を全て設定しました。",
			"確定する数字を入れました。",
			"削除可能な候補数字を削除しました。",
			"「フルハウス」で数字を入れることが出来ます。",
			"薄緑で強調されている部分が「フルハウス」です。",
			"基本解法で決まる箇所はありません。\nこの問題の解法には候補数字が必要です。\n",
			"【次へ進む】をタップすると、%sコイン消費して候補数字を自動入力します。",
			"コインが足りません。",
			"基本・中級解法で決まる箇所はありません。",
			"「隠れたシングル」を使って、薄緑で強調された%sに数字を入れることが出来ます。",
			"行",
			"列",
			"ブロック",
			"強調された数字を入れることができる場所は1箇所のみです。",
			"赤Xの位置に、強調された数字は入りません。空いているのは1箇所のみです。",
			"「裸のシングル」で数字を入れることが出来ます。",
			"オレンジ枠の箇所に入力可能な数字は1つだけです。",
			"強調された部分に無い数字を探してください。",
			"強調された%sから「ロックされた候補」があります。",
			"強調された数字が他の候補数字をロックしています。",
			"赤Xの候補数字は赤丸の数字からロックされています。",
			"強調された部分に「裸のペア」があります。",
			"強調された数字に「裸のペア」があります。",
			"赤Xの候補数字は削除されます。",
			"強調された部分に「隠れたペア」があります。",
			"強調された数字に「隠れたペア」があります。",
			"強調された部分に「裸のトリプル」があります。",
			"強調された数字に「裸のトリプル」があります。",
			"強調された部分に「隠れたトリプル」があります。",
			"強調された数字に「隠れたトリプル」があります。",
			"強調された部分に「X-ウィング」があります。",
			"強調された数字に「X-ウィング」があります。",
            "広告を非表示",	//HIDE_ADS
            "購入を復元する",//RESTORE
			"デイリーチャレンジ",//DAILY_CHALLENGE
			"プレイする",//SELECT_PLAY

	};

	// 言語表記
	public static String [] E_String ={
			"ナンプレ館",
			"お試し",
			"Continue",
			"Close app",
			"無料",
			"有料",
			"Beginner",
			"Novice",
			"Intermediate",
			"Advanced",
			"Challenge",
			"Ultimate Challenge",
			"Announcements",
			"Report issue",
			"Other apps",
			"Coins",
			"Website",
			"Rate",
			"Settings",
			"How to play",
			"Solutions and explanations",
			"User No.",
			"このパックをアンロックしますか？",
			"Sudoku solutions and explanations",
			"*All the problems in Sudoku Mansion can be solved using only the following methods.",
			"Basic methods",
			"Full House",
			"Hidden Single",
			"Naked Single",
			"Locked Candidates",
			"Hidden Pairs",
			"Naked Pairs",
			"Naked Triples",
			"Hidden Triples",
			"X-Wing",
			"Intermediate methods",
			"Advanced methods",
			"Basic methods do not require candidate numbers to identify the correct number.",
			"Sound effects",
			"Background color",
			"Deleted number drops",
			"Highlight selected number",
			"Highlight row/column/block",
			"Numeric keys",
			"Phone placement",
			"Calculator and numeric keypad placement",
			"There are no new announcements.",
			"There are no unread announcements.",
			"Cleared",
			"",
			"Solve all the puzzles in the previous puzzle pack to unlock \n",
			"Candidate notepad",
			"Auto-candidates",
			"Check",
			"Hint",
			"Delete all candidates",
			"Close app \n",
			"ポーズ",
			"Undo",
			"Reset",
			"Start over",
			"Delete",
			"Delete all candidates",
			"Website",
			"Add Bookmark",
			"Return to Bookmark",
			"Use all basic methods",
			"解法を全て実行",
			"Sudoku solutions and explanations",
			"Back",
			"Next",
			"Close",
			"Explanation of solution",
			"Quit Sudoku Palace?",
			"Congratulations!",
			"Congratulations on completing all the puzzles in the pack!",
			"Share this with your friends on social media to get Coins",
			"SNSで拡散しよう",
			"Next puzzle",
			"Top page",
			"List of puzzles",
			"一覧に戻る",
			"Login reward: You received %s Coin(s).",
			"毎日ログインボーナス",
			"%s枚のコインをゲットしました。",
			"You have %s unread announcements.。",
			"%s件のお知らせがあります。",
			"Coins",
			"You can purchase Coins to use the hint function.",
			"*Purchased coins can only be used on this device.\n*The number of Coins will be reset to 0 if the app is uninstalled.",
			"Watch a video to get 3 Coins!",
			"見る",
			"Coins successfully purchased.",
			"Failed to purchase Coins.",
			"Coin purchase cancelled.",
			"(Loading…)",
			"Available in…",
			"Coins owned: %s Coins",
			"50 Coins: %s yen",
			"150 Coins: %s yen",
			"300 Coins: %s yen",
			"You currently own %s Coins.",
			"Advertisement available in %s seconds",
			"Full House",
			"Hidden Single",
			"Naked Single",
			"Locked Candidates",
			"X-Wing",
			"Hidden Pairs",
			"Naked Pairs",
			"Hidden Triples",
			"Naked Triples",
			"I completed #SudokuPalace %s Level %s in %s! #SudokuPalace #Sudoku",
			"The current game state has been bookmarked. You can tap 'Return to Bookmark' after temporarily placing numbers to revert the puzzle to the current state.",
			"The \n'Use all basic methods' function cannot be used as you do not own enough Coins. \nPlease tap the \nCoin icon on the bottom left corner of the screen if you wish to purchase more Coins.",
			"Coins will be spent to automatically use all basic methods. Do you wish to proceed?",
			"The \n'Automatically enter all candidate numbers' function cannot be used as you have less than %s Coins.",
			"Coins will be spent to automatically enter all candidate numbers. Do you wish to proceed?",
			"The 'Check' function cannot be used as you currently have no Coins.",
			"1 Coin will be spent to check your answers. Do you wish to proceed?",
			"There are no mistakes.",
			"There are %s mistake(s).",
			"The 'Hint' function cannot be used\n as you currently have no Coins. \nIf you move to the Coins page, you will be able to watch ads to get \nCoins or purchase\n more Coins. \nDo you want to move to the Coins page immediately?",
			"There are duplicate numbers (red numbers) in the row or column or block. \nPlease delete\n all duplicate numbers to use the 'Hint' function.",
			"1 Coin will be spent to display a hint. \nDo you wish to proceed?",
			"There are mistakes. \nPlease correct all mistakes (red numbers) to use the 'Hint' function.",
			"ログインに成功しました。",
			"ログイン出来ませんでした。",
			"The puzzle will be started over from the beginning. Do you wish to proceed?",
			"All candidate numbers have been set.",
			"The correct numbers have been entered.",
			"The candidate numbers that can be eliminated have been deleted.",
			"The number can be determined using the Full House method.",
			"The section that has been highlighted is a Full House.",
			"There are no more sections that can be determined by basic methods. \nCandidate numbers are required for intermediate and advanced methods.\n",
			"Tap [Next] to use %s Coins to automatically enter candidate numbers.",
			"You do not have enough Coins.",
			"There are no more sections that can be determined by basic and intermediate methods.",
			"A number in the %s highlighted in light green can be determined using the Hidden Single method.",
			"Row",
			"Column",
			"Block",
			"The highlighted number can only be entered in one cell.",
			"The number cannot be entered in cells with the red X. There is only one empty cell available.",
			"The number can be determined using the Naked Single method.",
			"Only one number can be entered in the section with the orange border.",
			"Look for the numbers that are not in the highlighted section.",
			"There is a Locked Candidate in the highlighted %s.",
			"The highlighted number has locked the other candidate numbers.",
			"The candidate numbers with the red X have been locked by the number with the red circle.",
			"There is a Naked Pair in the highlighted section.",
			"There is a Naked Pair in the highlighted numbers.",
			"The candidate numbers with the red X will be deleted.",
			"There is a Hidden Pair in the highlighted section.",
			"There is a Hidden Pair in the highlighted numbers.",
			"There is a Naked Triple in the highlighted section.",
			"There is a Naked Triple in the highlighted numbers.",
			"There is a Hidden Triple in the highlighted section.",
			"There is a Hidden Triple in the highlighted numbers.",
			"There is an X-wing in the highlighted section.",
			"There is an X-wing in the highlighted numbers.",
			"Remove Ads",
			"Restore Purchases",
			"Daily challenge",
			"Play"
	};



	// 言語表記
	public static String [] K_String ={
			"ナンプレ館",
			"お試し",
			"이어서 하기",
			"앱 종료",
			"無料",
			"有料",
			"입문",
			"초급",
			"중급",
			"고급",
			"어려움",
			"매우 어려움",
			"공지사항",
			"문제 보고",
			"다른 앱",
			"코인",
			"웹사이트",
			"평가",
			"설정",
			"플레이 방법",
			"해법 설명",
			"사용자 번호",
			"このパックをアンロックしますか？",
			"스도쿠 해법 설명",
			"※스도쿠관의 모든 문제는 다음의 해법만으로 풀 수 있습니다.",
			"기본 해법",
			"풀 하우스",
			"히든 싱글",
			"네이키드 싱글",
			"록 캔디데이트",
			"히든 페어",
			"네이키드 페어",
			"네이키드 트리플",
			"히든 트리플",
			"X-윙",
			"중급 해법",
			"고급 해법",
			"기본 해법은 후보 숫자를 사용하지 않아도 숫자가 확정됩니다.",
			"효과음",
			"배경색",
			"삭제 숫자 낙하",
			"선택 숫자 강조 표시",
			"행・열・블록 강조 표시",
			"숫자 키",
			"다이얼형",
			"키패드형",
			"공지사항이 없습니다.",
			"공지사항을 모두 읽었습니다.",
			"클리어",
			"",
			"바로 앞의 문제 팩을 전부 풀면\n잠금이 해제됩니다.",
			"후보 메모",
			"자동 후보",
			"체크",
			"힌트",
			"전체 후보 삭제",
			"앱\n종료",
			"ポーズ",
			"입력 취소",
			"다시 실행",
			"처음부터",
			"삭제",
			"전체 후보 삭제",
			"웹사이트",
			"북마크에 추가하기",
			"북마크로 돌아가기",
			"기본 해법을 모두 실행",
			"解法を全て実行",
			"스도쿠 해법 설명",
			"이전",
			"다음",
			"닫기",
			"해법 설명",
			"스도쿠관을 종료하시겠어요?",
			"완성했습니다!",
			"팩의 모든 문제를 클리어했습니다!",
			"SNS로 공유하고 코인을 받으세요",
			"SNSで拡散しよう",
			"다음 문제",
			"메인 화면",
			"문제 일람",
			"一覧に戻る",
			"로그인 보너스: %s개의 코인을 받았습니다.",
			"毎日ログインボーナス",
			"%s枚のコインをゲットしました。",
			"읽지 않은 공지사항이 %s건 있습니다.",
			"%s件のお知らせがあります。",
			"코인",
			"힌트 기능을 사용하기 위한 코인을 구입할 수 있습니다.",
			"※구입한 코인은 이 기기에서만 사용할 수 있습니다.\n※앱을 제거하면 코인 수는 0으로 초기화됩니다.",
			"동영상을 보면 코인 3개 획득!",
			"見る",
			"코인을 구입했습니다.",
			"코인을 구입하지 못했습니다.",
			"코인의 구입이 취소되었습니다.",
			"(로딩 중…)",
			"표시까지",
			"보유 코인: %s개",
			"코인 50개 %s yen",
			"코인 150개 %s yen",
			"코인 300개 %s yen",
			"보유 코인은 %s개입니다.",
			"광고 표시까지 %s초",
			"풀 하우스",
			"히든 싱글",
			"네이키드 싱글",
			"록 캔디데이트",
			"X-윙",
			"히든 페어",
			"네이키드 페어",
			"히든 트리플",
			"네이키드 트리플",
			"#스도쿠관 %s lvl:%s을(를) %s에 클리어 #넘버플레이스 #스도쿠",
			"현재 상태를 북마크에 저장했습니다. 숫자를 임시로 넣은 후 '북마크로 돌아가기'를 실행하면 현재 국면으로 돌아갈 수 있습니다.",
			"보유 코인 수가 부족하므로\n기본 해법을 모두 실행할 수 없습니다.\n코인을 구입하려면 화면 왼쪽 하단에 있는\n코인 아이콘을 탭하세요.\n코인 구입 화면으로 이동하시겠어요?",
			"코인을 소비하여 기본 해법을 모두 실행합니다.\n실행하시겠어요?",
			"보유 코인 수가 %s 미만이므로\n후보 숫자 자동 입력 기능을 사용할 수 없습니다.",
			"코인을 소비하여 후보 숫자 자동 입력을 실행합니다.\n실행하시겠어요?",
			"보유 코인 수가 0이므로\n체크 기능을 사용할 수 없습니다.",
			"1코인을 소비하여 해답을 체크합니다.\n실행하시겠어요?",
			"잘못된 곳이 없습니다.",
			"%s곳이 잘못되었습니다.",
			"보유 코인 수가 0이므로 힌트 기능을 사용\n할 수 없습니다.\n코인 화면에서 동영상 광고를 시청하여\n코인을 획득하거나 코인을 구입\n할 수 있습니다.\n지금 코인 화면으로 이동하시겠어요?",
			"행 또는 열 또는 블록에\n중복 숫자(빨간색 숫자)가 있습니다.\n힌트를 표시하려면 중복 숫자를\n없애세요.",
			"1코인을 소비하여 힌트를 표시합니다.\n실행하시겠어요?",
			"잘못된 곳이 있습니다.\n힌트를 표시하려면 잘못된 곳(빨간색 숫자)을\n수정하세요.",
			"ログインに成功しました。",
			"ログイン出来ませんでした。",
			"처음부터 다시 합니다. 실행하시겠어요?",
			"후보 숫자를 모두 설정했습니다.",
			"확정 숫자를 넣었습니다.",
			"삭제 가능한 후보 숫자를 삭제했습니다.",
			"'풀 하우스'로 숫자를 넣을 수 있습니다.",
			"연두색으로 강조된 부분이 '풀 하우스'입니다.",
			"기본 해법으로 확정되는 곳이 없습니다.\n중급 이상의 해법에는 후보 숫자가 필요합니다.\n",
			"[다음]을 탭하면 %s코인을 소비하여 후보 숫자를 자동으로 입력합니다.",
			"코인이 부족합니다.",
			"기본 해법 및 중급 해법으로 확정되는 곳이 없습니다.",
			"'히든 싱글'을 사용하여 연두색으로 강조된 %s에 숫자를 넣을 수 있습니다.",
			"행",
			"열",
			"블록",
			"강조된 숫자를 넣을 수 있는 곳은 한 곳뿐입니다.",
			"빨간색 X 위치에는 강조된 숫자가 들어가지 않습니다. 비어 있는 곳은 한 곳뿐입니다.",
			"'네이키드 싱글'로 숫자를 넣을 수 있습니다.",
			"주황색 테두리 칸에 입력할 수 있는 숫자는 하나뿐입니다.",
			"강조된 부분에 없는 숫자를 찾으세요.",
			"강조된 %s에서 '록 캔디데이트'가 있습니다.",
			"강조된 숫자가 다른 후보 숫자를 고정하고 있습니다.",
			"빨간색 X의 후보 숫자는 빨간색 동그라미의 숫자에서 고정되어 있습니다.",
			"강조된 부분에 '네이키드 페어'가 있습니다.",
			"강조된 숫자에 '네이키드 페어'가 있습니다.",
			"빨간색 X의 후보 숫자는 지워집니다.",
			"강조된 부분에 '히든 페어'가 있습니다.",
			"강조된 숫자에 '히든 페어'가 있습니다.",
			"강조된 부분에 '네이키드 트리플'이 있습니다.",
			"강조된 숫자에 '네이키드 트리플'이 있습니다.",
			"강조된 부분에 '히든 트리플'이 있습니다.",
			"강조된 숫자에 '히든 트리플'이 있습니다.",
			"강조된 부분에 'X-윙'이 있습니다.",
			"강조된 숫자에 'X-윙'이 있습니다.",
			"광고 숨기기",
			"구매를 복원",
			"Daily challenge",
			"Play"

	};


	//	中国語（漢語）繁体
	public static String [] CH_String ={
			"ナンプレ館",
			"お試し",
			"繼續遊戲",
			"結束App",
			"無料",
			"有料",
			"入門",
			"初級",
			"中級",
			"高級",
			"難題",
			"超難題",
			"通知",
			"問題通報",
			"其他App",
			"金幣",
			"網站",
			"評價",
			"設定",
			"玩法",
			"解法解說",
			"用戶編號",
			"このパックをアンロックしますか？",
			"數獨解法解說",
			"※ 數獨館的所有謎題只要使用下列解法，就能解開。",
			"基本解法",
			"點算法（full house）",
			"摒除法（hidden single）",
			"唯一餘數法(naked single)",
			"區塊刪減法（locked candidates）",
			"隱性數對刪減法（hidden pair）",
			"數對刪減法（naked pair）",
			"三鏈數刪減法（naked triples）",
			"隱性三鏈數刪減法（hidden triple）",
			"矩形頂點刪減法（X-Wing）",
			"中級解法",
			"高級解法",
			"基本解法不使用候選數字，數字確定。",
			"效果音",
			"背景色",
			"刪除數字落下",
			"強調顯示選擇數字",
			"強調顯示行、列、宮格",
			"數字鍵",
			"配置電話",
			"配置計算機、數字鍵",
			"沒有通知。",
			"沒有未讀的通知。",
			"已解開",
			"",
			"完全解開前一個謎題包，\n就會解鎖。",
			"候選筆記",
			"自動候選",
			"檢查",
			"提示",
			"刪除所有候選",
			"結束\nApp",
			"ポーズ",
			"回復",
			"重來",
			"從頭",
			"刪除",
			"刪除所有候選",
			"網站",
			"新增書籤",
			"回到書籤",
			"執行所有基本解法",
			"解法を全て実行",
			"數獨解法解說",
			"回到上一頁",
			"進入下一頁",
			"關閉",
			"解法說明",
			"是否結束數獨館？",
			"恭喜完成！",
			"恭喜解開謎題包所有謎題！",
			"發佈至社群網站，獨得金幣吧",
			"SNSで拡散しよう",
			"下一個謎題",
			"首頁畫面",
			"謎題一覽",
			"一覧に戻る",
			"登入獎勵： 獨得了%s枚金幣。",
			"毎日ログインボーナス",
			"%s枚のコインをゲットしました。",
			"有%s封未讀通知。",
			"%s件のお知らせがあります。",
			"金幣",
			"能夠購買用來使用提示功能的金幣。",
			"※ 購買的金幣只能使用於本裝置。\n※ 若解除安裝，金幣數量會歸零。",
			"觀看影片，獲得3枚金幣！",
			"見る",
			"已購買金幣。",
			"無法購買金幣。",
			"取消購買金幣。",
			"(讀取中…)",
			"至有效",
			"持有金幣： %s 枚",
			"金幣  50枚 %s yen",
			"金幣 150枚 %s yen",
			"金幣 300枚 %s yen",
			"持有金幣變成了%s枚。",
			"至廣告有效 %s秒",
			"點算法（full house）",
			"摒除法（hidden single）",
			"唯一餘數法(naked single)",
			"區塊刪減法（locked candidates）",
			"矩形頂點刪減法（X-Wing）",
			"隱性數對刪減法（hidden pair）",
			"數對刪減法（naked pair）",
			"隱性三鏈數刪減法（hidden triple）",
			"三鏈數刪減法（naked triples）",
			"#數獨館 %s lvl:%s 以%s解開了。#Number Place  #數獨 ",
			"已將目前的狀態加入書籤。暫時填入數字後，若執行「回到書籤」，就會回復至目前的局面。",
			"持有金幣數量不足，\n因此無法使用執行所有基本解法。\n若想購買金幣，請輕觸畫面左下方的\n金幣圖標。\n是否前往購買金幣畫面？",
			"是否消耗金幣，\n執行所有基本解法？",
			"持有金幣不到%s，\n因此無法使用自動填入候選數字功能。",
			"是否消耗金幣，\n自動填入候選數字？",
			"持有金幣數量為0，\n因此無法使用查看功能。",
			"是否消耗1金幣，\n執行解答檢查？",
			"沒有錯誤的地方。",
			"有%s個錯誤。",
			"持有金幣數量為0，因此無法使用\n提示功能。\n若前往金幣畫面，就能觀看廣告影片，獲得\n金幣，或者購買金幣\n。\n是否立刻前往金幣畫面？",
			"行、列或宮格內，\n有重複數字（紅色數字）。\n要執行提示，請刪除\n重複數字。",
			"是否消耗1金幣，\n顯示提示？",
			"有錯誤的地方。\n要執行提示，請修正\n錯誤的地方（紅色數字）。",
			"ログインに成功しました。",
			"ログイン出来ませんでした。",
			"是否從頭來過？",
			"已設定所有候選數字。",
			"已填入確定的數字。",
			"已刪除能夠刪除的候選數字。",
			"能夠以「點算法（full house）」，填入數字。",
			"以淡綠色強調的部分是「點算法（full house）」。",
			"沒有以基本解法決定的地方。\n中級以上的解法需要候選數字。\n",
			"若輕觸【進入下一步】，會消耗%s金幣，自動填入候選數字。",
			"金幣不足。",
			"沒有以基本、中級解法決定的地方。",
			"能夠使用「摒除法（hidden single）」，數字填入以淡綠色強調的%s。",
			"行",
			"列",
			"宮格",
			"能夠填入強調的數字的地方只有1個。",
			"紅X的位置沒有填入強調的數字。空的地方只有1個。",
			"能夠以「唯一餘數法(naked single)」，填入數字。",
			"能夠填入橘色框的地方的數字只有1個。",
			"請尋找強調的部分沒有的數字。",
			"從強調的%s，有「鎖定候選」。",
			"強調的數字鎖定其他候選數字。",
			"紅X的候選數字被紅圈的數字鎖定。",
			"強調的部分有「數對（naked pair）」。",
			"強調的數字有「數對（naked pair）」。",
			"紅X的候選數字被刪除。",
			"強調的部分有「隱性數對（hidden pair）」。",
			"強調的數字有「隱性數對（hidden pair）」。",
			"強調的部分有「三鏈數（naked triples）」。",
			"強調的數字有「三鏈數（naked triples）」。",
			"強調的部分有「隱性三鏈數（hidden triple）」。",
			"強調的數字有「隱性三鏈數（hidden triple）」。",
			"強調的部分有「矩形頂點（X-Wing）」。",
			"強調的數字有「矩形頂點（X-Wing）」。",
			"隱藏廣告",
			"恢復購買",
			"Daily challenge",
			"Play"

	};
	//	中国語（漢語）簡体
	public static String [] CK_String ={
			"ナンプレ館",
			"お試し",
			"继续游戏",
			"结束应用",
			"無料",
			"有料",
			"入门",
			"初级",
			"中级",
			"高级",
			"难题",
			"超级难题",
			"通知",
			"报告问题",
			"其他应用",
			"金币",
			"网站",
			"评价",
			"设置",
			"游戏方法",
			"解法讲解",
			"用户编号",
			"このパックをアンロックしますか？",
			"数独解法讲解",
			"※ 数独馆所有问题均可依靠下述解法解答。",
			"基本解法",
			"点算法（full house）",
			"排除法（hidden single）",
			"唯一余数法（naked single）",
			"区块排除法（locked candidates）",
			"隐性数对法（hidden pair）",
			"显性数对法（naked pair）",
			"三链数删减法（naked triples）",
			"隐性三链数删减法（hidden triple）",
			"矩形顶点删减法（X-Wing）",
			"中级解法",
			"高级解法",
			"基本解题方法为在不使用候选数字的情况下确定数字。",
			"音效",
			"背景色",
			"删除数字落下",
			"选择数字强调显示",
			"行、列、宫格强调显示",
			"数字键",
			"电话排列",
			"计算机、数字键排列",
			"暂无通知。",
			"无未读通知。",
			"成功解题",
			"",
			"成功解开前一个问题关卡的全部问题，\n就会解锁。",
			"候补笔记",
			"自动候补",
			"检查",
			"提示",
			"删除全部候补",
			"结束\n应用",
			"ポーズ",
			"撤消",
			"恢复",
			"重新开始",
			"删除",
			"删除全部候补",
			"网站",
			"添加到书签",
			"返回书签",
			"执行所有基本解法",
			"解法を全て実行",
			"数独解法讲解",
			"返回",
			"前进",
			"关闭",
			"解法说明",
			"是否确认结束数独馆？",
			"恭喜完成！",
			"恭喜您成功解开关卡全部问题！",
			"发送到SNS获得金币吧",
			"SNSで拡散しよう",
			"下一个问题",
			"首页画面",
			"问题一览",
			"一覧に戻る",
			"登入奖励：已获得%s枚金币。",
			"毎日ログインボーナス",
			"%s枚のコインをゲットしました。",
			"有%s条未读通知。",
			"%s件のお知らせがあります。",
			"金币",
			"可购买可供使用提示功能的金币。",
			"※ 所购买的金币仅限于本终端设备使用。\n※ 卸载后，金币数将归零。",
			"观看视频获得3枚金币！",
			"見る",
			"已成功购买金币。",
			"无法购买金币。",
			"已取消购买金币。",
			"（正在读取…）",
			"至有效",
			"持有金币：%s 枚",
			"金币  50枚 %s yen",
			"金币  150枚 %s yen",
			"金币  300枚 %s yen",
			"现在持有金币%s枚。",
			"至广告有效 %s秒",
			"点算法（full house）",
			"排除法（hidden single）",
			"唯一余数法（naked single）",
			"区块排除法（locked candidates）",
			"矩形顶点删减法（X-Wing）",
			"隐性数对法（hidden pair）",
			"显性数对法（naked pair）",
			"隐性三链数删减法（hidden triple））",
			"三链数删减法（naked triples）",
			"成功解开#数独馆 %s lvl:%s，用时%s。#Number Place #数独",
			"已为当前状态添加书签。在设置临时数字后执行“返回书签”操作，即返回当前解题画面。",
			"所持金币数不足，\n无法全部执行基本解法。\n如需购买金币，请单击画面左下方的\n金币图标。\n是否确认跳转至金币购买画面？",
			"使用金币，全部执行基本解法。\n是否确认？",
			"所持金币数低于 %s，\n无法使用候补数字自动输入功能。",
			"使用金币，执行候补数字自动输入。\n是否确认？",
			"所持金币数为0，\n无法使用检查功能。",
			"使用1枚金币，执行解答检查。\n是否确认？",
			"未发现错误。",
			"发现%s处错误。",
			"所持金币数为0，无法使用\n提示功能。\n跳转至金币画面，可观看视频广告获得\n金币、或购买金币\n。\n是否确认立即跳转至金币画面？",
			"行、列或宫格中\n存在重复数字（红色数字）。\n如需执行提示，请清除\n重复数字。",
			"使用1枚金币，显示提示。\n是否确认？",
			"发现错误。\n如需执行提示，请订正\n错误处（红色数字）。",
			"ログインに成功しました。",
			"ログイン出来ませんでした。",
			"重新开始解题。是否确认？",
			"已设定全部候补数字。",
			"已填入确定数字。",
			"已删除可删除的候补数字。",
			"可通过“点算法（full house）”填入数字。",
			"淡绿色强调部分为“点算法（full house）”。",
			"暂无使用基本解法确定之处。\n如需使用中级以上解法，需要候补数字。\n",
			"单击【前进】，使用%s枚金币，自动输入候补数字。",
			"金币数量不足。",
			"暂无使用基本、中级解法确定之处。",
			"可使用“排除法（hidden single）”，于淡绿色强调部分%s填入数字。",
			"行",
			"列",
			"宫格",
			"仅1处可填入强调数字。",
			"红色X位置未填入强调数字。仅1处空余。",
			"可通过“唯一余数法（naked single）”填入数字。",
			"橙色框中仅可填入1个数字。",
			"请寻找强调部分中没有的数字。",
			"强调%s中存在“锁定候补”。",
			"强调数字锁定其他候补数字。",
			"红色X候补数字被红圈数字锁定。",
			"强调部分中存在“显性数对（naked pair）”。",
			"强调数字中存在“显性数对（naked pair）”。",
			"红色X候补数字被删除。",
			"强调部分中存在“隐性数对（hidden pair）”。",
			"强调数字中存在“隐性数对（hidden pair）”。",
			"强调部分中存在“三链数（naked triples）”。",
			"强调数字中存在“三链数（naked triples）”。",
			"强调部分中存在“隐性三链数（hidden triple）”。",
			"强调数字中存在“隐性三链数（hidden triple）”。",
			"强调部分中存在“二链列（X-Wing）”。",
			"强调数字中存在“二链列（X-Wing）”。",
			"隐藏广告",
			"恢复购买",
			"Daily challenge",
			"Play"

	};
	//スペイン
	public static String [] SP_String ={
			"ナンプレ館",
			"お試し",
			"Continuar",
			"Cerrar app",
			"無料",
			"有料",
			"Principiante",
			"Novato",
			"Intermedio",
			"Avanzado",
			"Desafío",
			"Último desafío",
			"Notificaciones",
			"Mandar informe de error",
			"Otras apps",
			"monedas",
			"Sitio web",
			"Valor",
			"Ajustes",
			"Cómo jugar",
			"Soluciones y explicaciones",
			"Usuario n.º",
			"このパックをアンロックしますか？",
			"Soluciones y explicaciones a los sudoku",
			"*Todos los problemas de Palacio sudoku pueden ser resueltos usando solo los siguientes métodos.",
			"Métodos básicos",
			"Casa llena",
			"Individual oculto",
			"Individual desnudo",
			"Candidatos bloqueados",
			"Pares ocultos",
			"Pares desnudos",
			"Triples desnudos",
			"Triples ocultos",
			"Ala X",
			"Métodos intermedios",
			"Métodos avanzados",
			"Los métodos básicos no requieren números candidato para identificar el número correcto.",
			"Efectos de sonido",
			"Color de fondo",
			"Merma en números eliminados",
			"Resaltar el número seleccionado",
			"Resaltar línea/columna/bloque",
			"Teclas numéricas",
			"Ubicación del teléfono",
			"Colocación de la calculadora y el teclado numérico",
			"No hay nuevas notificaciones.",
			"No hay notificaciones no leídas.",
			"Completado",
			"",
			"Resuelve todos los puzles del paquete anterior para desbloquear",
			"Bloc de notas para candidatos",
			"Autocandidatos",
			"Comprobar",
			"Pista",
			"Borrar todos los candidatos",
			"Cerrar app\n",
			"ポーズ",
			"Deshacer",
			"Reiniciar",
			"Empezar de nuevo",
			"Borrar",
			"Borrar todos los candidatos",
			"Sitio web",
			"Guardar estado del juego",
			"Volver al estado guardado",
			"Usar todos los métodos básicos",
			"解法を全て実行",
			"Soluciones y explicaciones de los sudoku",
			"Atrás",
			"Siguiente",
			"Cerrar",
			"Explicación de la solución",
			"¿Quieres salir de Palacio sudoku?",
			"¡Felicidades!",
			"¡Felicidades por completar todos los puzles del paquete!",
			"Comparte esto con tus amigos en las redes sociales para obtener monedas",
			"SNSで拡散しよう",
			"Siguiente puzle",
			"Página de inicio",
			"Lista de puzles",
			"一覧に戻る",
			"Recompensa por iniciar sesión: has recibido %s moneda(s).",
			"毎日ログインボーナス",
			"%s枚のコインをゲットしました。",
			"Tienes %s notificaciones no leídas.",
			"%s件のお知らせがあります。",
			"monedas",
			"Puedes comprar monedas para utilizar la función de pistas.",
			"*Las monedas compradas solo se pueden usar en este dispositivo.\n",
			"¡Mira un vídeo para conseguir 3 monedas!",
			"見る",
			"monedas compradas con éxito.",
			"No has podido comprar las monedas.",
			"Compra de monedas cancelada.",
			"(Cargando...)",
			"Disponible en...",
			"monedas en propiedad: %s monedas",
			"50 monedas: %s yen",
			"150 monedas: %s yen",
			"300 monedas: %s yen",
			"Actualmente tienes %s monedas.",
			"Anuncio disponible en %s segundos",
			"Casa llena",
			"Individual oculto",
			"Individual desnudo",
			"Candidatos bloqueados",
			"Ala X",
			"Pares ocultos",
			"Pares desnudos",
			"Triples ocultos",
			"Triples desnudos",
			"¡He completado #palaciosudoku %s nivel %s en %s! #palaciosudoku #sudoku",
			"Se ha guardado el estado actual del juego. Puedes pulsar 'Volver a estado guardado' después de colocar temporalmente los números para revertir el puzle a este estado.",
			"La función \n 'Usar todos los métodos básicos' no se puede utilizar porque no tienes suficientes monedas. \nPor favor, toca el icono de \nmoneda de la esquina inferior izquierda de la pantalla si deseas comprar más monedas. \n¿Quieres ir a la página Comprar monedas?",
			"Gastarás monedas para utilizar automáticamente todos los métodos básicos. ¿Quieres continuar?",
			"La función \n 'Introducir automáticamente todos los números candidatos' no se puede usar ya que tienes menos de %s monedas.",
			"Gastarás monedas para introducir automáticamente todos los números candidatos. ¿Quieres continuar?",
			"La función 'Comprobar' no se puede utilizar ya que actualmente no tienes monedas.",
			"Gastarás 1 moneda para comprobar tus soluciones. ¿Quieres continuar?",
			"No hay errores.",
			"Hay %s error(es).",
			"La función 'Pista' no se puede utilizar\n ya que actualmente no tienes monedas. \nSi vas a la página Monedas, podrás ver anuncios para conseguir \nmonedas o comprar\n más monedas. \n¿Quieres ir a la página Monedas ahora mismo?",
			"Hay números duplicados (números rojos) en la línea, columna o bloque. \nPor favor, borra\n todos los números duplicados para usar la función 'Pista'.",
			"Gastarás 1 moneda para ver una pista. \n¿Quieres continuar?",
			"Hay errores. \nCorrige todos los errores (números rojos) para utilizar la función 'Pista'.",
			"ログインに成功しました。",
			"ログイン出来ませんでした。",
			"El puzle comenzará de nuevo desde el principio. ¿Quieres continuar?",
			"Todos los números candidatos han sido establecidos.",
			"Se han introducido los números correctos.",
			"Los números candidatos que pueden ser eliminados han sido borrados.",
			"El número puede determinarse utilizando el método Casa llena.",
			"La sección que se ha destacado es una Casa llena.",
			"No hay más secciones que puedan ser determinadas por métodos básicos. \nPara los métodos intermedios y avanzados se necesitan números candidatos.\n",
			"Pulsa [Siguiente] para utilizar %s monedas e así introducir automáticamente números candidatos.",
			"No tienes suficientes monedas.",
			"No hay más secciones que puedan ser determinadas por métodos básicos e intermedios.",
			"Un número en las %s iluminadas en verde claro puede ser determinado usando el método Individual oculto.",
			"Fila",
			"Columna",
			"Bloque",
			"El número resaltado solo se puede introducir en una casilla.",
			"El número no se puede introducir en las casillas con la X roja. Solo hay una casilla vacía disponible.",
			"El número puede ser determinado usando el método Individual desnudo.",
			"Solo se puede introducir un número en la sección con el borde naranja.",
			"Busca los números que no están en la sección resaltada.",
			"Hay un Candidato bloqueado en los %s resaltados.",
			"El número resaltado ha bloqueado los otros números candidatos.",
			"Los números candidatos con la X roja han sido bloqueados por el número con el círculo rojo.",
			"Hay un Par desnudo en la sección resaltada.",
			"Hay un Par desnudo en los números resaltados.",
			"Los números candidatos con una X roja serán eliminados.",
			"Hay un Par oculto en la sección resaltada.",
			"Hay un Par oculto en los números resaltados.",
			"Hay un Triple desnudo en la sección resaltada.",
			"Hay un Triple desnudo en los números resaltados.",
			"Hay un Triple oculto en la sección resaltada.",
			"Hay un Triple oculto en los números resaltados.",
			"Hay un Ala X en la sección resaltada.",
			"Hay un Ala X en los números resaltados.",
			"Ocultar anuncio",
			"Restaurar las compras",
			"Daily challenge",
			"Play"

	};

	//ドイツ
	public static String [] GR_String ={
			"ナンプレ館",
			"お試し",
			"Weiter",
			"App schließen",
			"無料",
			"有料",
			"Anfänger",
			"Novize",
			"Durchschnitt",
			"Fortgeschritten",
			"Herausforderung",
			"Ultimative Herausforderung",
			"Ankündigungen",
			"Problem melden",
			"Andere Apps",
			"Münzen",
			"Webseite",
			"Bewerten",
			"Einstellungen",
			"Spielweise",
			"Lösungen und Erklärungen",
			"Nutzernr.",
			"このパックをアンロックしますか？",
			"Sudoku-Lösungen und -Erklärungen",
			"*Alle Rätsel in Sudoku Mansion können gelöst werden, indem man nur die folgenden Methoden anwendet.",
			"Grundlegende Lösungsmethoden",
			"Full House",
			"Hidden Single",
			"Naked Single",
			"Locked Candidates",
			"Hidden Pairs",
			"Naked Pairs",
			"Naked Triples",
			"Hidden Tripples",
			"X-Wing",
			"Mittelschwierige Lösungsmethoden",
			"Fortgeschrittene Lösungsmethoden",
			"Grundlegende Lösungsmethoden benötigen keine Candidate Numbers, um die richtige Zahl zu identifizieren.",
			"Soundeffekte",
			"Hintergrundfarbe",
			"Gelöschte Zahl fällt",
			"Ausgewählte Zahl hervorheben",
			"Reihe/Spalte/Block hervorheben",
			"Numerische Zahlen",
			"Telefonplatzierung",
			"Platzierung Taschenrechner und numerisches Keypad",
			"Es sind keine Ankündigungen vorhanden.",
			"Es sind keine ungelesenen Ankündigungen vorhanden.",
			"Abgeschlossen",
			"",
			"Löse alle Rätsel im vorherigen Rätselpack, \n um diese freizuschalten.",
			"Kandidatennotizblock",
			"Auto-Candidates",
			"Prüfen",
			"Hinweis",
			"Alle Kandidaten löschen",
			"App schließen \n",
			"ポーズ",
			"Annulieren",
			"Zurücksetzen",
			"Neu beginnen",
			"Löschen",
			"Alle Kandidaten löschen",
			"Webseite",
			"Lesezeichen hinzufügen",
			"Zu Lesezeichen zurückkehren",
			"Alle grundlegenden Methoden anwenden",
			"解法を全て実行",
			"Sudoku-Lösungen und -Erklärungen",
			"Zurück",
			"Weiter",
			"Schließen",
			"Lösungserklärung",
			"Sudoku Palace beenden?",
			"Herzlichen Glückwunsch!",
			"Herzlichen Glückwunsch, du hast alle Rätsel in diesem Pack gelöst!",
			"Teile dies mit deinen Freunden in sozialen Medien, um Münzen zu erhalten",
			"SNSで拡散しよう",
			"Nächstes Rätsel",
			"Hauptseite",
			"Rätselliste",
			"一覧に戻る",
			"Login-Belohnung: Du hast %s Münze(n) erhalten.",
			"毎日ログインボーナス",
			"%s枚のコインをゲットしました。",
			"Du hast %s ungelesene Ankündigungen.",
			"%s件のお知らせがあります。",
			"Münzen",
			"Du kannst Münzen kaufen, um die Hinweisfunktion zu nutzen.",
			"*Gekaufte Münzen können nur auf diesem Gerät verwendet werden.\n",
			"Schau dir ein Video an und erhalte 3 Münzen!",
			"見る",
			"Münzkauf erfolgreich.",
			"Münzkauf fehlgeschlagen.",
			"Münzkauf abgebrochen.",
			"(Lädt…)",
			"Verfügbar in…",
			"Münzen im Besitz: %s Münzen",
			"50 Münzen: %s yen",
			"150 Münzen: %s yen",
			"300 Münzen: %s yen",
			"Du besitzt derzeit %s Münzen.",
			"Werbung verfügbar in %s Sekunden",
			"Full House",
			"Hidden Single",
			"Naked Single",
			"Locked Candidates",
			"X-Wing",
			"Hidden Pairs",
			"Naked Pairs",
			"Hidden Tripples",
			"Naked Triples",
			"Ich habe #SudokuPalace %s Level %s in %s abgeschlossen! #SudokuPalace #Sudoku",
			"Der derzeitige Spielstatus wurde als Lesezeichen hinzugefügt. Du kannst auf „Zurück zu Lesezeichen“ antippen, nachdem du temporär Zahlen platziert hast, um das Rätsel auf den derzeitigen Status zurückzusetzen.",
			"Die Funktion \n „Alle grundlegenden Lösungsmethoden anwenden“ kann nicht verwendet werden, da du nicht genügend Münzen besitzt. \n Tippe bitte auf das \nMünz-Symbol in der linken unteren Ecke des Bildschirms, wenn du mehr Münzen kaufen willst. \nMöchtest du zur Münzkaufseite wechseln?",
			"Es werden Münzen ausgegeben, um automatisch alle grundlegenden Lösungsmethoden anzuwenden. Möchtest du fortfahren?",
			"Die Funktion \n „Automatisch alle Kandidatennummern eingeben“ kann nicht verwendet werden, da du weniger als %s Münzen besitzt.",
			"Es werden Münzen ausgegeben, um automatisch alle Kandidatennummern einzugeben. Möchtest du fortfahren?",
			"Die Funktion „Überprüfen“ kann nicht verwendet werden, da du derzeit keine Münzen besitzt.",
			"Es wird 1 Münze ausgegeben, um deine Antworten zu überprüfen. Möchtest du fortfahren?",
			"Es gibt keine Fehler.",
			"Es gibt %s Fehler.",
			"Die Funktion „Hinweis“ kann nicht verwendet werden,\n da du derzeit keine Münzen besitzt. \nWenn du zur Münzenseite gehst, kannst du dir dort Werbung ansehen, um \nMünzen zu erhalten, oder mehr\n Münzen zu kaufen. \nMöchtest du sofort zur Münzenseite wechseln?",
			"In der Zeile, der Spalte oder in dem Block gibt es doppelte Zahlen (rote Zahlen). \nBitte lösche\n alle doppelten Zahlen, um die Funktion „Hinweis“ zu verwenden.",
			"1 Münze wird ausgegeben, um einen Hinweis anzuzeigen. \nMöchtest du fortfahren?",
			"Es sind Fehler vorhanden. \nBitte korrigiere alle Fehler (rote Zahlen), um die Funktion „Hinweis“ zu verwenden.",
			"ログインに成功しました。",
			"ログイン出来ませんでした。",
			"Das Rätsel wird erneut von vorn beginnen. Möchtest du fortfahren?",
			"Alle Candidate Numbers wurden festgelegt.",
			"Die korrekten Zahlen wurden eingegeben.",
			"Die eliminierbaren Candidate Numbers wurden gelöscht.",
			"Die Zahl kann mit der Lösungsmethode Full House bestimmt werden.",
			"Der Abschnitt wurde als ein Full House markiert.",
			"Es gibt keine weiteren Abschnitte, die durch grundlegende Lösungsmethoden bestimmt werden können. \nFür mittlere und fortgeschrittene Lösungsmethoden werden Candidate Numbers benötigt.\n",
			"Tippe auf [Weiter], um %s Münzen auszugeben und automatisch Candidate Numbers einzugeben.",
			"Du hast nicht genügend Münzen.",
			"Es gibt keine weiteren Abschnitte, die durch grundlegende und mittlere Lösungsmethoden bestimmt werden können.",
			"Durch die Hidden-Single-Methode kann eine Zahl in der/dem hellgrün markierten %s bestimmt werden.",
			"Zeile",
			"Spalte",
			"Block",
			"Die markierte Zahl kann nur in einer Zelle eingegeben werden.",
			"Die Zahl kann nicht in Zellen mit einem roten X eingetragen werden. Es ist nur eine leere Zelle verfügbar.",
			"Die Zahl kann mit der Lösungsmethode Naked Single bestimmt werden.",
			"Nur eine Zahl kann in die Sektion mit orangener Grenze eingetragen werden.",
			"Suche nach den Zahlen, die nicht im markierten Abschnitt enthalten sind.",
			"In der/dem markierten %s gibt es einen Locked Candidate.",
			"Die markierte Zahl hat die anderen Candidate Numbers gesperrt.",
			"Die Candidate Numbers mit dem roten X wurden von der Zahl mit dem roten Kreis gesperrt.",
			"Im markierten Abschnitt gibt es ein Naked Pair.",
			"Unter den markierten Zahlen gibt es ein Naked Pair.",
			"Die Candidate Numbers mit dem roten X wurden gelöscht.",
			"Im markierten Abschnitt gibt es ein Hidden Pair.",
			"Unter den markierten Zahlen gibt es ein Hidden Pair.",
			"Im markierten Abschnitt gibt es eine Naked Triple.",
			"Unter den markierten Zahlen gibt es eine Naked Triple.",
			"Im markierten Abschnitt gibt es eine Hidden Triple.",
			"Unter den markierten Zahlen gibt es eine Hidden Triple.",
			"Im markierten Abschnitt gibt es einen X-Wing.",
			"Unter den markierten Zahlen gibt es einen X-Wing.",
			"Werbung ausblenden",
			"Käufe wiederherstellen",
			"Daily challenge",
			"Play"

	};

	//ポルトガル
	public static String [] PL_String ={
			"ナンプレ館",
			"お試し",
			"Continuar",
			"Fechar app",
			"無料",
			"有料",
			"Iniciante",
			"Novato",
			"Intermediário",
			"Avançado",
			"Desafio",
			"Desafio Supremo",
			"Avisos",
			"Relatar problemas",
			"Outros apps",
			"Moedas",
			"Website",
			"Avaliação",
			"Configurações",
			"Como jogar",
			"Soluções",
			"Nº usuário",
			"このパックをアンロックしますか？",
			"Soluções Sudoku",
			"*Todos os problemas na Mansão Sudoku podem ser resolvidos usando apenas os métodos a seguir.",
			"Métodos básicos",
			"Full House",
			"Simples Oculto",
			"Simples Nu",
			"Candidatos Travados",
			"Par Oculto",
			"Par Nu",
			"Trio Nu",
			"Trio Oculto",
			"Asa X",
			"Métodos intermediários",
			"Métodos avançados",
			"Os métodos básicos não exigem números candidatos para identificar o número correto.",
			"Efeitos sonoros",
			"Cor de fundo",
			"Queda de números apagados",
			"Destaca número selecionado",
			"Destaca linha/coluna/quadra",
			"Números",
			"Telefone",
			"Teclado numérico e calculadora",
			"Não há novos avisos.",
			"Não há avisos não lidos.",
			"Concluídos",
			"",
			"Conclua todos os jogos na coleção anterior para desbloquear ",
			"Anotar candidatos",
			"Candidatos autom.",
			"Conferir",
			"Dica",
			"Apagar todos os candidatos",
			"Fechar app \n",
			"ポーズ",
			"Desfazer",
			"Refazer",
			"Reiniciar",
			"Apagar",
			"Apagar todos os candidatos",
			"Website",
			"Adic. indicador",
			"Voltar a indicador",
			"Usar todos os métodos básicos",
			"解法を全て実行",
			"Soluções Sudoku",
			"Voltar",
			"Avançar",
			"Fechar",
			"Soluções",
			"Sair de Mansão Sudoku?",
			"Parabéns!",
			"Parabéns por completar todos os jogos da coleção!",
			"Compartilhe nas redes sociais para ganhar Moedas",
			"SNSで拡散しよう",
			"Próximo jogo",
			"Tela inicial",
			"Lista de jogos",
			"一覧に戻る",
			"Prêmio de login: Você ganhou %s Moeda(s).",
			"毎日ログインボーナス",
			"%s枚のコインをゲットしました。",
			"Você tem %s avisos não lidos.",
			"%s件のお知らせがあります。",
			"Moedas",
			"Você pode comprar Moedas para usar a função de dicas.",
			"*As moedas compradas só podem ser usadas neste dispositivo.\n *O número de moedas voltará a 0 se o app for desinstalado.",
			"Assista a um vídeo para ganhar 3 Moedas!",
			"見る",
			"Moedas compradas com êxito.",
			"Falha em comprar Moedas.",
			"Compra de Moedas cancelada.",
			"(Carregando…)",
			"Disponível em…",
			"Moedas obtidas: %s Moedas",
			"50 Moedas: %s yen",
			"150 Moedas: %s yen",
			"300 Moedas: %s yen",
			"Você atualmente possui %s Moedas.",
			"Propaganda disponível em %s segundos",
			"Full House",
			"Simples Oculto",
			"Simples Nu",
			"Candidatos Travados",
			"Asa X",
			"Par Oculto",
			"Par Nu",
			"Trio Oculto",
			"Trio Nu",
			"Concluí o %s Nível %s da #MansãoSudoku em %s! #MansãoSudoku #Sudoku",
			"O estado atual do jogo adicionado marcado com um indicador. Você pode clicar em 'Voltar a indicador' depois de inserir números temporariamente para reverter o jogo ao estado atual.",
			"A função \n'Usar todos os métodos básicos' não pode ser usada porque você não possui Moedas suficientes. \nClique no ícone \nMoedas no canto inferior esquerdo da tela se deseja comprar Moedas. \nDeseja ir à página Comprar Moedas?",
			"Serão usadas Moedas para ativar automaticamente todos os métodos básicos. Deseja continuar?",
			"A função \n'Inserir todos os números candidatos automaticamente' não pode ser usada porque você possui menos de %s Moedas.",
			"Serão usadas Moedas para inserir todos os números candidatos automaticamente. Deseja continuar?",
			"A função 'Conferir' não pode ser usada porque você não possui Moedas.",
			"Será usada 1 Moeda para conferir suas respostas. Deseja continuar?",
			"Não existem erros.",
			"Há %s erro(s).",
			"A função 'Dica' não pode ser usada \nporque você não possui Moedas. \nNa tela Moedas você pode assistir a anúncios para obter \nMoedas ou pode comprar Moedas. Deseja ir à tela Moedas agora?",
			"Há números duplicados (em vermelho) na linha, coluna ou quadra. \nApague todos os números\n duplicados para usar a função 'Dica'.",
			"Será usada 1 Moeda para mostrar uma dica. \nDeseja continuar?",
			"Existem erros. \nCorrija os erros (em vermelho) para usar a função 'Dica'.",
			"ログインに成功しました。",
			"ログイン出来ませんでした。",
			"O jogo será reiniciado. Deseja continuar?",
			"Todos os candidatos foram colocados.",
			"Os números corretos foram inseridos.",
			"Os candidatos que podiam ser excluídos foram apagados.",
			"O número pode ser definido pelo método Full House.",
			"A seção em destaque é um Full House.",
			"Não há mais seções a serem definidas pelos métodos básicos. \nSão necessários candidatos para os métodos intermediários e avançados.\n",
			"Toque em [Próximo] para usar %s Moedas e inserir candidatos automaticamente.",
			"Você não tem Moedas suficientes.",
			"Não há mais seções a serem definidas pelos métodos básicos e intermediários.",
			"É possível definir um número no %s destacado em verde usando o método Simples Oculto.",
			"Linha",
			"Coluna",
			"Quadra",
			"O número em destaque só pode ser inserido em uma célula.",
			"O número não pode ser inserido nas células com X vermelho. Há apenas uma célula vazia disponível.",
			"O número pode ser definido pelo método Simples Nu.",
			"Só pode ser inserido um número na seção com borda laranja.",
			"Procure números que não estão na seção em destaque.",
			"Há um Candidato Travado no %s em destaque.",
			"O número em destaque travou os outros candidatos.",
			"Os candidatos com X vermelho foram travados pelo número com O vermelho.",
			"Há um Par Nu na seção em destaque.",
			"Há um Par Nu nos números em destaque.",
			"Os candidatos com X vermelho serão apagados.",
			"Há um Par Oculto na seção em destaque.",
			"Há um Par Oculto nos números em destaque.",
			"Há um Trio Nu na seção em destaque.",
			"Há um Trio Nu nos números em destaque.",
			"Há um Trio Oculto na seção em destaque.",
			"Há um Trio Oculto nos números em destaque.",
			"Há uma Asa X na seção em destaque.",
			"Há uma Asa X nos números em destaque.",
			"Ocultar anúncio",
			"Restaurar compras",
			"Daily challenge",
			"Play"

	};


	//フランス
	public static String [] FR_String ={
			"ナンプレ館",
			"お試し",
			"Continuer",
			"Quitter l'appli",
			"無料",
			"有料",
			"Débutant",
			"Novice",
			"Intermédiaire",
			"Avancé",
			"Défi",
			"Défi ultime",
			"Annonces",
			"Signaler un problème",
			"Autres applis",
			"Pièces",
			"Site Internet",
			"Avis",
			"Paramètres",
			"Comment jouer",
			"Solutions et explications",
			"Utilisateur n°",
			"このパックをアンロックしますか？",
			"Solutions et explications pour sudoku",
			"*Tous les problèmes de Sudoku Palace peuvent être résolus en utilisant uniquement les méthodes suivantes.",
			"Méthodes de base",
			"Full House",
			"Simple caché",
			"Simple nu",
			"Candidats marqués",
			"Paire cachée",
			"Paire nue",
			"Triplet nu",
			"Triplet caché",
			"X-Wing",
			"Méthodes intermédiaires",
			"Méthodes avancées",
			"Les méthodes de base ne nécessitent pas de chiffres candidats pour identifier le chiffre correct. ",
			"Sons",
			"Couleur d'arrière-plan",
			"Chute des chiffres supprimés",
			"Mettre en surbrillance le chiffre sélectionné",
			"Mettre en surbrillance la ligne/la colonne/le bloc",
			"Touches numériques",
			"Position du téléphone",
			"Calculatrice et position du pavé numérique",
			"Aucune nouvelle annonce.",
			"Aucune nouvelle annonce non lue.",
			"Terminé",
			"",
			"Terminez tous les puzzles du set de puzzles précédent pour déverrouiller \n.",
			"Mémo candidats ",
			"Candidats auto",
			"Vérification",
			"Astuce",
			"Effacer tous les candidats",
			"Quitter l'appli \n",
			"ポーズ",
			"Annuler",
			"Rétablir",
			"Recommencer",
			"Effacer",
			"Effacer tous les candidats",
			"Site Internet",
			"Ajouter aux favoris",
			"Retourner aux favoris",
			"Utiliser toutes les méthodes de base",
			"解法を全て実行",
			"Solutions et explications pour sudoku",
			"Retour",
			"Suivant",
			"Fermer",
			"Explications de la solution",
			"Quitter Sudoku Palace ?",
			"Félicitations !",
			"Félicitations ! Vous avez terminé tous les puzzles du set !",
			"Partagez avec vos amis sur les réseaux sociaux pour obtenir des pièces !",
			"SNSで拡散しよう",
			"Puzzle suivant",
			"Haut de la page",
			"Liste des puzzles",
			"一覧に戻る",
			"Bonus de connexion : vous avez reçu %s pièce(s).",
			"毎日ログインボーナス",
			"%s枚のコインをゲットしました。",
			"Vous avez %s annonce(s) non lue(s).",
			"%s件のお知らせがあります。",
			"Pièces",
			"Vous pouvez acheter des pièces pour obtenir des astuces.",
			"*Les pièces achetées ne peuvent être utilisées que sur cet appareil.\n",
			"Visionnez une vidéo et gagnez 3 pièces !",
			"見る",
			"Achat de pièces terminé.",
			"Échec de l'achat de pièces.",
			"Achat de pièces annulé.",
			"(Chargement...)",
			"Disponible dans...",
			"Pièces possédées : %s pièce(s)",
			"50 pièces : %s yen",
			"150 pièces : %s yen",
			"300 pièces : %s yen",
			"Vous avez actuellement %s pièce(s) en votre possession.",
			"Publicité disponible dans %s secondes",
			"Full House",
			"Simple caché",
			"Simple nu",
			"Candidats marqués",
			"X-Wing",
			"Paire cachée",
			"Paire nue",
			"Triplet caché",
			"Triplet nu",
			"J'ai terminé %s niveau %s de #Sudoku Palace en %s ! #SudokuPalace #Sudoku",
			"Le jeu a été ajouté aux favoris en son état actuel. Cliquez sur 'Retourner aux favoris' après avoir temporairement placé des chiffres pour remettre le puzzle dans son état actuel.",
			"La fonction \n'Utiliser toutes les méthodes de base' ne peut pas être utilisée car vous ne possédez pas assez de pièces. \nAppuyez sur l'icône \nPièces en bas à gauche de l'écran si vous souhaitez en acheter. \nAccéder à la page Acheter des pièces ?",
			"Les pièces seront utilisées pour utiliser automatiquement toutes les méthodes de base. Continuer ?",
			"La fonction \n'Insérer automatiquement tous les chiffres candidats' ne peut pas être utilisée car vous avez moins de %s pièces.",
			"Les pièces seront utilisées pour insérer automatiquement tous les chiffres candidats. Continuer ?",
			"La fonction 'Vérification' ne peut pas être utilisée car vous ne possédez actuellement aucune pièce. ",
			"1 pièce sera utilisée pour vérifier vos réponses. Continuer ?",
			"Aucune erreur.",
			"Il y a %s erreur(s).",
			"La fonction 'Astuces' ne peut pas être utilisée car vous ne possédez actuellement aucune pièce. \nSi vous accédez à la page Pièces, vous pourrez visionner des publicités et gagner des \npièces ou en acheter \nplus. \nAccéder à la page Pièces immédiatement ?",
			"Un même chiffre a été inséré dans une ligne/une colonne/un bloc. \nVeuillez effacer\n tous les chiffres identiques pour utiliser la fonction 'Astuce'.",
			"1 pièce sera utilisée pour afficher une astuce. \nContinuer ?",
			"Il y a des erreurs. \nVeuillez corriger toutes les erreurs (chiffres en rouge) pour utiliser la fonction 'Astuce'.",
			"ログインに成功しました。",
			"ログイン出来ませんでした。",
			"Vous allez recommencer le puzzle depuis le début. Continuer ?",
			"Tous les chiffres candidats ont été configurés.",
			"Les chiffres corrects ont été insérés.",
			"Les chiffres candidats pouvant être éliminés ont été effacés.",
			"Le chiffre peut être déterminé par la méthode Full House.",
			"La section qui est en surbrillance est une Full House.",
			"Aucune autre section ne peut être déterminée à l'aide des méthodes de base. \nDes chiffres candidats sont requis pour les méthodes intermédiaire et avancée.\n",
			"Touchez [Suivant] pour utiliser %s pièces et insérer automatiquement les chiffres candidats.",
			"Vous n'avez pas assez de pièces.",
			"Aucune autre section ne peut être déterminée à l'aide des méthodes de base et intermédiaires.",
			"Un chiffre dans le/la %s en surbrillance en vert peut être déterminé par la méthode du simple caché.",
			"Ligne",
			"Colonne",
			"Bloc",
			"Le chiffre en surbrillance ne peut être inséré que dans une seule case.",
			"Le chiffre ne peut pas être inséré dans les cases marquées d'une croix rouge. Il n'y a qu'une seule case possible.",
			"Le chiffre peut être déterminé par la méthode du simple nu.",
			"Seul un chiffre peut être inséré dans la section entourée en orange.",
			"Cherchez les chiffres qui ne sont pas dans la section en surbrillance.",
			"Un candidat marqué se trouve dans le/la %s en surbrillance.",
			"Le chiffre en surbrillance a bloqué les autres chiffres candidats.",
			"Les chiffres candidats avec la croix rouge ont été bloqués par le chiffre entouré en rouge.",
			"Il y a une paire nue dans la section en surbrillance.",
			"Il y a une paire nue dans les chiffres en surbrillance.",
			"Les chiffres candidats avec la croix rouge seront effacés.",
			"Il y a une paire cachée dans la section en surbrillance.",
			"Il y a une paire cachée dans les chiffres en surbrillance.",
			"Il y a un triplet nu dans la section en surbrillance.",
			"Il y a un triplet nu dans les chiffres en surbrillance.",
			"Il y a un triplet caché dans la section en surbrillance.",
			"Il y a un triplet caché dans les chiffres en surbrillance.",
			"Il y a un X-Wing dans la section en surbrillance.",
			"Il y a un X-Wing dans les chiffres en surbrillance.",
			"Masquer la publicité",
			"Restaurer les achats",
			"Daily challenge",
			"Play"

	};


	/**
	 * 現在の言語に対応する文字列を取得（未対応の言語は英語）
	 */
	public static String getLocalizeText(int str){

		// The code is fetched on every call, so a language change takes effect on the next lookup.
		// It is only compared with the LANG_ID_ constants below, and nothing else in this class
		// uses it.
		int code = Util.GetLanguagesCode();

		//日本語
		if (code == Util.LANG_ID_JP){
			// J_String is chosen only for LANG_ID_JP. str is not range-checked, so any index
			// outside 0 to 164 throws ArrayIndexOutOfBoundsException from whichever array is
			// chosen.
			return J_String [str];
		} else {

			//英語
			if (code == Util.LANG_ID_EN){
				// LANG_ID_EN reaches E_String here, and so does every code that matches no branch
				// at the end of the method.
				return E_String [str];
			} else {

				//中国語（簡体）
				if (code == Util.LANG_ID_CN){
					// LANG_ID_CN selects CK_String, the simplified table. LANG_ID_TW below selects
					// CH_String, the traditional one.
					return CK_String [str];
				}else {

					//中国語（繁体）
					if (code == Util.LANG_ID_TW) {
						// CH_String is the traditional Chinese table and is reached only when the
						// code is LANG_ID_TW.
						return CH_String [str];
					} else {

						//スペイン
						if (code == Util.LANG_ID_ES) {
							// SP_String is the Spanish table, selected by LANG_ID_ES.
							return SP_String [str];
						} else {

							//韓国
							if (code == Util.LANG_ID_KO) {
								// K_String is the Korean table, selected by LANG_ID_KO.
								return K_String [str];
							} else {

								//ドイツ
								if (code == Util.LANG_ID_DE) {
									// GR_String holds the German text, so LANG_ID_DE maps to it
									// despite the prefix.
									return GR_String [str];
								} else {

									//ポルトガル
									if (code == Util.LANG_ID_PT) {
										// PL_String holds the Portuguese text, so LANG_ID_PT maps
										// to it despite the prefix.
										return PL_String [str];
									}else {

										//フランス
										if (code == Util.LANG_ID_FR) {
											// FR_String is the French table. If the code is not
											// LANG_ID_FR either, control falls out of every branch
											// to the final return.
											return FR_String [str];
										}
									}}}}}}}}

		// Reached when no branch matched, for example a code not listed above. The result is then
		// the E_String entry, the same text the LANG_ID_EN branch returns.
		return E_String [str];
	}
}

/*
 * Returns the display name of one of ten background colours in the device's language, chosen from
 * Util.GetLanguagesCode(). Every array has ten entries in the same colour order, so one index
 * names the same colour in every language. The arrays are public and not final, so a write to them
 * changes what every later caller receives.
 */
package jp.co.dravorio.NPK.util;

//ＢＧＣＯＬＯＲの盤面名称
public class BgColorUtil {
    //盤面名称(言語別)
    public static String[] g_bgColorName_j = {"グレイ100","ブルーグレイ100","ブラウン100","赤100","ピンク100","インディゴ100","シアン100",
            "ライム100","黄色100","オレンジ100"};
    /**
     * Must keep the same order and length as every other array, since one index reads all of them.
     */
    public static String[] g_bgColorName_e = {"Grey 100","Blue-grey 100","Brown 100","Red 100","Pink 100","Indigo 100","Cyan 100",
            "Lime 100","Yellow 100","Orange 100"};
    public static String[] g_bgColorName_K = {"그레이 100","블루그레이 100","브라운 100","레드 100","핑크 100","인디고 100","블루 100",
            "라임 100","옐로 100","오렌지 100"};
    public static String[] g_bgColorName_ch = {"灰色100","藍灰色100","棕色100","紅色100","粉紅色100","靛藍色100","青色100",
            "萊姆色100","黃色100","橘色100"};
    public static String[] g_bgColorName_ck = {"灰色100","蓝灰色100","棕色100","红色100","粉色100","靛蓝色100","青色100",
            "黄绿色100","黄色100","橙色100"};
    public static String[] g_bgColorName_fr = {"Gris 100","Bleu-gris 100","Marron 100","Rouge 100","Rose 100","Indigo 100","Cyan 100",
            "Vert clair 100","Jaune 100","Orange 100"};
    public static String[] g_bgColorName_sp = {"Gris 100","Azul-gris 100","Marrón 100","Rojo 100","Rosa 100","Añil 100","Cian 100",
            "Lima 100","Amarillo 100","Naranja 100"};
    public static String[] g_bgColorName_gr = {"Grau 100","Blaugrau 100","Braun 100","Rot 100","Pink 100","Indigo 100","Türkis 100",
            "Limone 100","Gelb 100","Orange 100"};
    public static String[] g_bgColorName_pl = {"Cinza 100","Cinza-azul 100","Marrom 100","Vermelho 100","Rosa 100","Índigo 100","Ciano 100",
            "Lima 100","Amarelo 100","Laranja 100"};

    /**
     * colorIndex must be within 0..9 or the array access throws. For example, index 3 gives "Red
     * 100" in English. Any language not listed falls back to English.
     */
    public static String getBGClorName(int colorIndex){
        int langCode = Util.GetLanguagesCode();
        if(langCode == Util.LANG_ID_JP){
            return g_bgColorName_j[colorIndex];
        }else if(langCode == Util.LANG_ID_EN) {
            return g_bgColorName_e[colorIndex];
        }else if(langCode == Util.LANG_ID_CN) {
            // LANG_ID_CN reads the _ck array and LANG_ID_TW reads the _ch array, so the array
            // suffixes do not follow the language ids.
            return g_bgColorName_ck[colorIndex];
        }else if(langCode == Util.LANG_ID_TW) {
            return g_bgColorName_ch[colorIndex];
        }else if(langCode == Util.LANG_ID_ES) {
            return g_bgColorName_sp[colorIndex];
        }else if(langCode == Util.LANG_ID_KO) {
            return g_bgColorName_K[colorIndex];
        }else if(langCode == Util.LANG_ID_DE) {
            return g_bgColorName_gr[colorIndex];
        }else if(langCode == Util.LANG_ID_PT) {
            return g_bgColorName_pl[colorIndex];
        }else if(langCode == Util.LANG_ID_FR) {
            return g_bgColorName_fr[colorIndex];
        }else{
            return g_bgColorName_e[colorIndex];
        }
    }
}

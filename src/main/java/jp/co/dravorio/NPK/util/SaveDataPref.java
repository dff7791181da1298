/*
 * Stores objects as JSON strings in the private SharedPreferences file named "cache", one key per
 * object, using Gson to convert in both directions. save serializes an object and commits it
 * through the single editor created in the constructor. get reads a string back and deserializes
 * it to the requested class, and RemoveAll clears every key in the file.
 */
package jp.co.dravorio.NPK.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

/**
 * Preferenceにデータを保存する処理
 *
 */
public class SaveDataPref {
    // ファイル名
    private final static String RPEF_NAME = "cache";

    // Preference
    private SharedPreferences pref;

    // Preferenceの編集用オブジェクトを保持
    private SharedPreferences.Editor editor;

    /**
     * コンストラクタ
     * @param context
     */
    public SaveDataPref(Context context){
        // preferenceのインスタンスを取得
        pref = context.getSharedPreferences(RPEF_NAME, Context.MODE_PRIVATE);

        // 編集するためのオブジェクト取得
        editor = pref.edit();
    }

    /**
     * データ保存
     * @param object
     * @param key
     */
    public void save(Object object, String key){

        // クラスからjsonに変換
        String value = new Gson().toJson(object);

        // データを保存
        editor.putString(key, value).commit();
    }

    /**
     * データを取得
     * @param key
     * @param classType
     * @return 保存されていない場合はnull
     */
    public <T> T get(String key, Class<T> classType) {

        String value = "";

        // A key that was never saved returns the default empty string passed in here.
        value = pref.getString(key, value);

        // Both a missing key and a stored empty string return null here, without reaching Gson.
        if(value.equals("")) return null;

        // jsonからクラスに変換
        return new Gson().fromJson(value, classType);
    }

    /**
     * データを削除
     */
    public void RemoveAll(){
        // Uses a new editor rather than the stored one. commit writes synchronously before
        // returning.
        pref.edit().clear().commit();
    }

}

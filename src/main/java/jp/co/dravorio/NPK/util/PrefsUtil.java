package jp.co.dravorio.NPK.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

/**
 * Preferenceにデータを保存する処理
 *
 */
public class PrefsUtil {
	
	// ファイル名
	private final static String RPEF_NAME = "prefsutil";
	
	// Preference
	private SharedPreferences pref;
	
	// Preferenceの編集用オブジェクトを保持
	private SharedPreferences.Editor editor;
	
	/**
	 * コンストラクタ
	 * @param context
	 */
	public PrefsUtil(Context context){
		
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
	 * データ破棄
	 * @param key
	 */
	public void remove(String key){
		// commit() writes synchronously on the calling thread. The editor is shared, so any other
		// pending edits on it are written too.
		editor.remove(key).commit();
	}

	/**
	 * データを取得
	 * @param key
	 * @param classType
	 * @return 保存されていない場合はnull
	 */
	public <T> T get(String key, Class<T> classType) {
		
		// An empty string is the sentinel for a missing key, so a stored empty string also reads
		// back as null.
		String value = "";
		
		value = pref.getString(key, value);
		
		// A missing key gives null, not a default instance, and callers must handle that.
		if(value.equals("")) return null;
		
		// jsonからクラスに変換
		return new Gson().fromJson(value, classType);
	}

}

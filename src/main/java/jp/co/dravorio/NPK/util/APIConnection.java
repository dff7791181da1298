/*
 * Sends one HTTP request on an AsyncTask worker thread and hands the outcome to a UI Handler as a
 * Message. Callers construct it with the URL and handler, and set body, method and headers before
 * calling execute(). doInBackground reads those fields and stores the response text in
 * http_ret_msg (or its lines in http_ret_msg2 for the notice and user-id URLs) or an error text in
 * http_err_msg, and every return path gives null. onPostExecute then reads those same fields and
 * packs them in a Bundle under "http_post_success" and "http_response".
 */
package jp.co.dravorio.NPK.util;

import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Map;

public class APIConnection extends AsyncTask<Void, Void, String> {
    private String post_url = null;
    private String post_params = null;
    private Map<String, String> http_headers = null;
    /**
     * Set on every failure path; onPostExecute treats any non-null value as failure, so it must
     * stay null while the request succeeds.
     */
    private String http_err_msg = null;
    private String http_ret_msg = null;
    /**
     * Filled instead of http_ret_msg when the URL starts with Util.URL_GET_NOTICE or
     * Util.URL_REQ_USERID, one element per response line.
     */
    private ArrayList<String> http_ret_msg2 = null;
    /**
     * Passed to setRequestMethod on both the body and the no-body path, so it must be set before
     * execute().
     */
    private String http_method = null;
    private Handler ui_handler = null;
    private boolean m_cutRedirect;

    public APIConnection(String url, Handler handler, boolean cutRedirect){
        this.post_url = url;
        this.ui_handler = handler;
        this.m_cutRedirect = cutRedirect;
    }

    /**
     * Each call replaces the body rather than appending; a null or empty body means nothing is
     * written.
     */
    public void addParam(String params){
        this.post_params = params;
    }
    public void setRequestMethod(String method){
        this.http_method = method;
    }
    /**
     * The map is kept as given and read during doInBackground, not at this call.
     */
    public void setHeader(Map<String, String> headers){
        this.http_headers = headers;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

    }

    @Override
    protected String doInBackground(Void... voids) {
        String reqURL = this.post_url;
        HttpURLConnection con = null;
        try {
            URL urlObj = new URL(reqURL);
            con = (HttpURLConnection) urlObj.openConnection();
            // Times are in milliseconds: 10 seconds to read, 20 seconds to connect.
            con.setReadTimeout(10000);
            con.setConnectTimeout(20000);
            // Redirects are not followed, so a 3xx response reaches the non-200 branch and is
            // reported as a failure.
            con.setInstanceFollowRedirects(false);
            con.setDoInput(true);
            if(this.http_headers != null){
                for (String key: this.http_headers.keySet()){
                    con.setRequestProperty(key, this.http_headers.get(key));
                }
            }
            if(post_params != null && !post_params.equals("")){
                con.setRequestMethod(http_method);
                // The fixed length is the byte count in the default charset, which is also what
                // PrintWriter encodes with; for "a=1" that is 3.
                con.setFixedLengthStreamingMode(post_params.getBytes().length);
                PrintWriter out = new PrintWriter(con.getOutputStream());
                out.print(post_params);
                out.close();
            }else{
                con.setRequestMethod(http_method);
            }
            // 接続

            con.connect();
            // Any status other than 200, including other 2xx codes, is handled as an error here.
            if (con.getResponseCode() != HttpURLConnection.HTTP_OK ) {
                // HTTP 接続エラー
                InputStream err = null;
                try {
                    // For error statuses getInputStream usually throws, sending control to the
                    // catch blocks below instead of reading here.
                    err = con.getInputStream();
                    BufferedReader reader = new BufferedReader(new InputStreamReader(err));
                    String line = null;
                    StringBuilder message = new StringBuilder();
                    // Lines are joined without separators, so a body "a\nb" becomes "ab".
                    while((line = reader.readLine()) != null){
                        message.append(line);
                    }
                    // If the stream can be read here, its text becomes http_err_msg, so a non-200
                    // status is reported as a failure like the error-stream case below.
                    this.http_err_msg = message.toString();
                } catch (FileNotFoundException e)
                {
                    System.err.println(e);
                    // 本文が無い場合はエラーストリームの内容をエラーとして扱う
                    InputStream errBody = null;
                    try {
                        errBody = con.getErrorStream();
                        BufferedReader reader = new BufferedReader(new InputStreamReader(errBody));
                        String line = null;
                        StringBuilder message = new StringBuilder();
                        while((line = reader.readLine()) != null){
                            message.append(line);
                        }
                        this.http_err_msg = message.toString();
                    } finally {
                        try
                        {
                            if (errBody != null)
                            {
                                errBody.close();
                            }
                        }
                        catch(final IOException ioe)
                        {
                            System.err.println(ioe);
                        }
                    }
                }
                catch (IOException ioe)
                {
                    System.err.println(ioe);
                    this.http_err_msg = ioe.toString();
                }
                finally
                {
                    try
                    {
                        if (err != null)
                        {
                            err.close();
                        }
                    }
                    catch(final IOException ioe)
                    {
                        System.err.println(ioe);
                    }
                }

                // Disconnects before the early return; the outer finally block still runs
                // afterwards.
                if (con != null) {
                    con.disconnect();  // コネクションを切断
                }
                // The return value carries nothing; the outcome travels only through the fields.
                return null;
            }

            InputStream in = null;
            try
            {
                in = con.getInputStream();
                BufferedReader reader = new BufferedReader(new InputStreamReader(in));
                String line = null;
                // The same prefix test is repeated in onPostExecute, and both must agree on which
                // field holds the response.
                if(post_url.startsWith(Util.URL_GET_NOTICE) || post_url.startsWith(Util.URL_REQ_USERID)) {
                    ArrayList<String> items = new ArrayList<String>();
                    while ((line = reader.readLine()) != null) {
                        items.add(line);
                    }
                    http_ret_msg2  = items;
                }else {
                    StringBuilder message = new StringBuilder();
                    while ((line = reader.readLine()) != null) {
                        message.append(line);
                    }
                    http_ret_msg = message.toString();
                }
            }
            catch (FileNotFoundException e)
            {
                System.err.println(e);
                // 本文が無い場合はエラーストリームの内容を結果とする
                InputStream errBody = null;
                try {
                    // The text lands in http_ret_msg even for the notice and user-id URLs, whose
                    // http_ret_msg2 then stays null.
                    errBody = con.getErrorStream();
                    BufferedReader reader = new BufferedReader(new InputStreamReader(errBody));
                    String line = null;
                    StringBuilder message = new StringBuilder();
                    while ((line = reader.readLine()) != null) {
                        message.append(line);
                    }
                    http_ret_msg = message.toString();
                } finally {
                    try
                    {
                        if (errBody != null)
                        {
                            errBody.close();
                        }
                    }
                    catch(final IOException ioe)
                    {
                        System.err.println(ioe);
                    }
                }
            }
            catch (IOException ioe)
            {
                // A read failure is reported as a failure, not as a null or partial response.
                System.err.println(ioe);
                this.http_err_msg = ioe.toString();
            }
            finally
            {
                try
                {
                    if (in != null)
                    {
                        in.close();
                    }
                }
                catch(final IOException ioe)
                {
                    System.err.println(ioe);
                }
            }
        }
        catch (UnknownHostException ue) {
            // The handler receives this fixed text instead of exception details when the host
            // cannot be resolved.
            this.http_err_msg = "netWorkError";
            return null;
        }
        catch (Exception e) {
            // Catches the rest, such as an invalid method name from setRequestMethod or a runtime
            // exception; the exception text becomes the error message.
            Log.d(API.TAG_API, "Exception error" + e.toString());
            e.printStackTrace();
            this.http_err_msg = e.toString();
            return null;
        }
        finally {
            if (con != null) {
                con.disconnect();  // コネクションを切断
            }
        }
        return null;
    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);
        // Runs on the main thread after doInBackground; ui_handler must be non-null, and the
        // Message's what stays 0, so everything is in the Bundle.
        Message message = new Message();
        Bundle b = new Bundle();
        // A non-null http_err_msg decides failure; every other path counts as success.
        if(this.http_err_msg != null){
            b.putBoolean("http_post_success", false);
            b.putString("http_response", this.http_err_msg); // 失敗時、http_err_msgに結果データ取得
        }
        else {
            b.putBoolean("http_post_success", true);
            //GET_NOTICEの場合は別処理
            if(post_url.startsWith(Util.URL_GET_NOTICE) || post_url.startsWith(Util.URL_REQ_USERID)) {
                // Here "http_response" is an ArrayList<String>, while every other case stores a
                // String, so the receiver must use the getter matching the URL.
                b.putStringArrayList("http_response", http_ret_msg2);
            }else{
                b.putString("http_response", this.http_ret_msg); // 成功時、http_ret_msgに結果データ取得
            }
        }
        message.setData(b);
        ui_handler.sendMessage(message);
    }

}

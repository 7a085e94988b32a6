package com.syrerex.anjounail.Utils.RichEditor;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Rich-text editor in a WebView: a title field above an editable body. Pictures are inserted as
 * {@code <div class="imgdiv" id="div<key>">} blocks that can show upload progress or failure; a
 * tap on a failed picture calls {@code androidObject.reDownload(key)} of the host's script
 * interface. The title and body are mirrored here after every change, so getTitle/getHtml answer
 * at once.
 */
public class WebviewRichEditor extends WebView {
    private static final String PAGE = "<!DOCTYPE html><html><head>"
            + "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1,user-scalable=no\">"
            + "<style>body{margin:0;font-size:16px;color:#262626;word-wrap:break-word}"
            + "#title{width:100%;border:none;border-bottom:1px solid #DFDFDF;font-size:18px;padding:8px 0;outline:none}"
            + "#editor{min-height:200px;outline:none;padding-top:8px}"
            + "#editor:empty:before{content:attr(placeholder);color:#979797}"
            + ".imgdiv{position:relative;margin:8px 0}.imgdiv img{max-width:100%}"
            + ".imgstate{position:absolute;left:0;right:0;bottom:0;background:rgba(0,0,0,.5);color:#fff;text-align:center}"
            + "</style></head><body><input id=\"title\"/>"
            + "<div id=\"editor\" contenteditable=\"true\"></div><script>"
            + "var t=document.getElementById('title'),e=document.getElementById('editor');"
            + "function changed(){editorBridge.onChange(t.value,e.innerHTML);}"
            + "t.addEventListener('input',changed);e.addEventListener('input',changed);"
            + "function state(k,text,retry){var s=document.getElementById('state'+k);if(!s)return;"
            + "s.innerText=text;s.style.display=text?'block':'none';"
            + "s.onclick=retry?function(){androidObject.reDownload(k);}:null;}"
            + "function insertImage(src,alt,k){var d=document.createElement('div');d.className='imgdiv';d.id='div'+k;"
            + "var i=document.createElement('img');i.src=src;i.alt=alt;d.appendChild(i);"
            + "var s=document.createElement('span');s.className='imgstate';s.id='state'+k;s.style.display='none';d.appendChild(s);"
            + "e.appendChild(d);e.appendChild(document.createElement('br'));changed();}"
            + "</script></body></html>";

    private String title = "";
    private String html = "";
    private boolean pageLoaded;
    private final List<String> pendingScripts = new ArrayList<>();

    public WebviewRichEditor(Context context) {
        this(context, null);
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public WebviewRichEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        getSettings().setAllowFileAccess(true);
        addJavascriptInterface(new EditorBridge(), "editorBridge");
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                pageLoaded = true;
                for (String script : pendingScripts) {
                    evaluateJavascript(script, null);
                }
                pendingScripts.clear();
            }
        });
        loadDataWithBaseURL("file:///", PAGE, "text/html", "utf-8", null);
    }

    /**
     * Scripts sent before the page has loaded are kept and run, in order, once it has.
     */
    private void exec(String script) {
        if (pageLoaded) {
            evaluateJavascript(script, null);
        } else {
            pendingScripts.add(script);
        }
    }

    private static String quote(String value) {
        return JSONObject.quote(value == null ? "" : value);
    }

    public void setEditorFontSize(int px) {
        exec("document.body.style.fontSize='" + px + "px';");
    }

    public void setPlaceholder(String placeholder) {
        exec("e.setAttribute('placeholder'," + quote(placeholder) + ");");
    }

    public void setTitlePlaceholder(String placeholder) {
        exec("t.placeholder=" + quote(placeholder) + ";");
    }

    /**
     * Most characters the title takes.
     */
    public void setTitleLimit(int limit) {
        exec("t.maxLength=" + limit + ";");
    }

    /**
     * Appends a picture block keyed by key, which later progress and failure calls name. The path
     * stays the picture's src as it is (the page's file:/// base finds the file), so the HTML names
     * the path that the uploaded URL later replaces.
     */
    public void insertImage(String path, String alt, String key) {
        exec("insertImage(" + quote(path) + "," + quote(alt) + "," + quote(key) + ");");
    }

    /**
     * Shows the upload progress (percent) on the picture; 100 clears it.
     */
    public void updateProcess(int process, String key) {
        exec("state(" + quote(key) + "," + quote(process >= 100 ? "" : process + "%") + ",false);");
    }

    /**
     * Marks the picture as failed; a tap on the mark asks the host to upload it again.
     */
    public void uploadFail(String key) {
        exec("state(" + quote(key) + ",'\u21BB',true);");
    }

    public synchronized String getTitle() {
        return title;
    }

    public synchronized String getHtml() {
        return html;
    }

    private class EditorBridge {
        @JavascriptInterface
        public void onChange(String newTitle, String newHtml) {
            synchronized (WebviewRichEditor.this) {
                title = newTitle;
                html = newHtml;
            }
        }
    }
}

// Replacement of the HTTP job class (outside code that can't be had): one GET request whose end raises JobDone(job) on its target.
package br.com.zenreren.textosdeamor;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

public class httpjob extends B4AClass.ImplB4AClass {
    /** True when the server answered 2xx; set before JobDone is raised. */
    public boolean _success;
    /** The same as _success. */
    public boolean _issuccess;
    private String name;
    private BA callerBA;
    private Object target;
    private java.io.File response;

    /** name: the job's name; target: the page, class or module (its Class) whose JobDone is raised. */
    public void _initialize(BA _ba, String name, Object target) {
        ba = new BA(_ba, this, null, "br.com.zenreren.textosdeamor.httpjob");
        callerBA = _ba;
        this.name = name;
        this.target = target;
    }

    /** Downloads link. */
    public void _download(String link) {
        httputils2service.submit(this, link);
    }

    /** Downloads link with the query made of params: name1, value1, name2, value2... (URL-encoded). */
    public void _download2(String link, String[] params) {
        StringBuilder sb = new StringBuilder(link);
        for (int i = 0; i + 1 < params.length; i += 2) {
            sb.append(i == 0 ? (link.contains("?") ? "&" : "?") : "&");
            try {
                sb.append(URLEncoder.encode(params[i], "UTF-8")).append('=').append(URLEncoder.encode(params[i + 1], "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                throw new RuntimeException(e);
            }
        }
        httputils2service.submit(this, sb.toString());
    }

    /** Called on the main thread by httputils2service when the request has ended. */
    void complete(boolean success, String error, java.io.File file) {
        _success = success;
        _issuccess = success;
        response = file;
        if (!success)
            BA.LogError("httpjob " + name + ": " + error);
        BA targetBA = target instanceof B4AClass ? ((B4AClass) target).getBA() : callerBA;
        targetBA.raiseEvent(this, "jobdone", this);
    }

    /** The response as UTF-8 text. */
    public String _getstring() {
        try (FileInputStream in = new FileInputStream(response)) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; )
                bytes.write(buf, 0, n);
            return bytes.toString("UTF-8");
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /** The response decoded as a bitmap. */
    public CanvasWrapper.BitmapWrapper _getbitmap() {
        Bitmap bmp = BitmapFactory.decodeFile(response.getAbsolutePath());
        if (bmp == null)
            throw new RuntimeException("The response is not a bitmap.");
        return (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), bmp);
    }

    /** Deletes the response file. */
    public void _release() {
        if (response != null)
            response.delete();
    }
}

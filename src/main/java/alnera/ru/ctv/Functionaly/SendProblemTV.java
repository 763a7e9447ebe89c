/*
 * Builds a multipart form with the problem type and e-mail, using empty text for null, plus one
 * binary part for each attached item, and posts it asynchronously with OkHttp. Each item is read
 * fully into memory through the ContentResolver before any request is made. If a file cannot be
 * read or the URL is rejected, the send ends at once with onError; otherwise the HTTP status
 * decides between onSuccess and onError.
 */
package alnera.ru.ctv.Functionaly;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import alnera.ru.ctv.Functionaly.Interfaces.SendProblemTVInterface;

/**
 * Sends a problem report (type, e-mail and the attached files) as a multipart POST; the result
 * goes to the callback.
 */
public class SendProblemTV {

    private final Context context;
    private final String url;
    private final String problemType;
    /**
     * Items may be Uri objects or any value whose string form parses as a Uri.
     */
    private final List<?> selectedUris;
    private final String userEmail;
    @Nullable
    private final SendProblemTVInterface callback;

    public SendProblemTV(@NonNull Context context, @NonNull String url, String problemType,
                         List<?> selectedUris, String userEmail, @Nullable SendProblemTVInterface callback) {
        // Only its ContentResolver is used, in readAll.
        this.context = context.getApplicationContext();
        this.url = url;
        this.problemType = problemType;
        this.selectedUris = selectedUris;
        this.userEmail = userEmail;
        this.callback = callback;
    }

    @Nullable
    public static SendProblemTVInterface getCallback(SendProblemTV sendProblemTV) {
        return sendProblemTV.callback;
    }

    public void send() {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("problem", problemType != null ? problemType : "")
                .addFormDataPart("email", userEmail != null ? userEmail : "");
        // Files are read on the calling thread, so a read failure calls onError synchronously
        // there, not on the network thread.
        try {
            if (selectedUris != null) {
                int index = 0;
                // Parts are numbered in list order; two items give parts file0 and file1, each
                // with that same file name and type application/octet-stream.
                for (Object item : selectedUris) {
                    Uri uri = item instanceof Uri ? (Uri) item : Uri.parse(String.valueOf(item));
                    byte[] bytes = readAll(uri);
                    body.addFormDataPart("file" + index, "file" + index,
                            RequestBody.create(bytes, MediaType.parse("application/octet-stream")));
                    index++;
                }
            }
        } catch (IOException e) {
            if (callback != null) callback.onError();
            return;
        }
        Request request;
        try {
            request = new Request.Builder().url(url).post(body.build()).build();
        } catch (IllegalArgumentException e) {
            // No usable report address: the report fails like a network error.
            if (callback != null) callback.onError();
            return;
        }
        // A new client is created for each report.
        new OkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                if (callback != null) callback.onError();
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                // The body is never read, so it is closed first; only the status code matters.
                response.close();
                if (callback == null) return;
                // Success means a code from 200 to 299; a redirect left unresolved or an error
                // status gives onError.
                if (response.isSuccessful()) {
                    callback.onSuccess();
                } else {
                    callback.onError();
                }
            }
        });
    }

    private byte[] readAll(Uri uri) throws IOException {
        try (InputStream input = context.getContentResolver().openInputStream(uri)) {
            // openInputStream can return null; it is turned into an IOException so send reports
            // onError.
            if (input == null) throw new IOException("cannot open " + uri);
            java.io.ByteArrayOutputStream output = new java.io.ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int read;
            // Copies in 8 KB chunks until end of stream.
            while ((read = input.read(buffer)) != -1) {
                output.write(buffer, 0, read);
            }
            return output.toByteArray();
        }
    }
}

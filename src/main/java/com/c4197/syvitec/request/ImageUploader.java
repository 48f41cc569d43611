/*
 * Uploads a list of images one at a time through one shared instance. start stores the list and
 * the listener, reports onStart and requests an upload token. When the token request succeeds,
 * UploadCallback calls uploadAt(0). A path that is already an http or https URL is recorded
 * unchanged; a local file is sent with a key and token, and its success task records the key and
 * moves on to the next position. The run ends in onFinished after the last position, or in onError
 * on any failure.
 */
package com.c4197.syvitec.request;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.c4197.syvitec.utils.ActionKeys;
import com.c4197.syvitec.utils.FileUtils;
import com.c4197.syvitec.utils.HttpUtils;
import com.c4197.syvitec.utils.LogUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ImageUploader {
    private static volatile ImageUploader instance;

    /**
     * Maps each image path to its uploaded address. start does not clear this map, so entries from
     * earlier runs remain and can be returned for a repeated path.
     */
    HashMap uploadedUrls = new HashMap();
    private Context mContext;
    private ImageUploadListener listener;
    private List images;

    private ImageUploader() {
    }

    /**
     * Uses double-checked locking; the volatile field keeps other threads from seeing a partly
     * built instance.
     */
    public static ImageUploader getInstance() {
        if (instance == null) {
            synchronized (ImageUploader.class) {
                if (instance == null) {
                    instance = new ImageUploader();
                }
            }
        }
        return instance;
    }

    public void start(Context context, List images, ImageUploadListener listener) {
        mContext = context;
        this.listener = listener;
        this.images = images;
        notifyStart();
        // No image is sent until this token request succeeds. uploadOne then reads the key prefix
        // and the token through ImageUploadTokenRequest's static getters.
        new ImageUploadTokenRequest(context, new UploadCallback(this)).postRequest();
    }

    final void uploadAt(int position) {
        // Reaching the end of the list finishes the run. An empty list finishes at position 0.
        if (position >= images.size()) {
            notifyFinished();
        } else {
            String image = (String) images.get(position);
            uploadOne(image, position);
        }
    }

    private void uploadOne(String image_path, int index) {
        if (image_path.startsWith("http://") || image_path.startsWith("https://")) {
            // 远程路径
            uploadedUrls.put(image_path, image_path);
            notifyItemDone(image_path);
            uploadAt(index + 1);
        } else {
            // 本地路径
            File uploadFile = new File(image_path);

            // 上传图片
            LogUtils.log("ProtocolUploadImg", "uploadQiNiu:" + image_path);

            // 文件前缀
            String key = ImageUploadTokenRequest.getKeyPrefix(mContext) + FileUtils.getFileName(uploadFile);

            // 获取上传凭证
            String token = ImageUploadTokenRequest.getUploadToken(mContext);
            // The handler uses the main looper, so the success, failure and progress tasks run on
            // the main thread.
            Handler handler = new Handler(Looper.getMainLooper());
            Map<String, String> uploadInfo = new HashMap<>();
            uploadInfo.put("key", key);
            uploadInfo.put("token", token);
            HttpUtils.upload(ActionKeys.FILE_UPLOAD_URL, uploadInfo, uploadFile, new ImageUploadCallback(this, handler, image_path, key, index));
        }
    }

    /**
     * Returns the results in the original list order and skips images with no recorded result. For
     * example, with images a, b and c where only a and c finished, it returns two addresses.
     */
    public List getUploadedUrls() {
        if (images == null) {
            return Collections.emptyList();
        }
        List urls = new ArrayList();
        for (int i = 0; i < images.size(); i++) {
            if (uploadedUrls.containsKey(images.get(i))) {
                urls.add(uploadedUrls.get(images.get(i)));
            }
        }
        return urls;
    }

    private void notifyStart() {
        if (listener != null) {
            listener.onStart();
        }
    }

    final void notifyProgress(final String path, final long sent, final long total) {
        if (listener != null) {
            listener.onProgress(path, sent, total);
        }
    }

    final void notifyItemDone(final String path) {
        if (listener != null) {
            listener.onItemDone(path);
        }
    }

    final void notifyError(final String msg) {
        if (listener != null) {
            listener.onError(msg);
        }
    }

    private void notifyFinished() {
        if (listener != null) {
            listener.onFinished();
        }
    }
}

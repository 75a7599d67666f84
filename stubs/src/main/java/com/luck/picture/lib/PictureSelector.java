// Stand-in for the picture selector library (com.luck.picture.lib, the app uses a fork of the 2.x API that the
// served 2.7.3 AAR does not have; see README). The gallery is the system picker: PictureSelectorActivity opens it,
// copies each picked item into the cache, compresses images with Compressor when asked, and returns LocalMedia items.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.MimeTypeMap;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import id.zelory.compressor.Compressor;

public final class PictureSelector {
    static final String KEY_CHOOSE_MODE = "chooseMode";
    static final String KEY_MAX_SELECT = "maxSelectNum";
    static final String KEY_SELECTION_MODE = "selectionMode";
    static final String KEY_COMPRESS = "isCompress";
    static final String KEY_MIN_COMPRESS_KB = "minimumCompressSize";
    static final String KEY_GIF = "isGif";

    private final Activity activity;
    private final Fragment fragment;

    private PictureSelector(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity, null);
    }

    public static PictureSelector create(Fragment fragment) {
        return new PictureSelector(fragment.getActivity(), fragment);
    }

    public PictureSelectionModel openGallery(int chooseMode) {
        return new PictureSelectionModel(this, chooseMode);
    }

    void startForResult(Bundle config, int requestCode) {
        Intent intent = new Intent(activity, PictureSelectorActivity.class).putExtras(config);
        if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            activity.startActivityForResult(intent, requestCode);
        }
    }

    /** The selection that a picker result carries; empty when it carries none. */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = data == null ? null : data.getParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION);
        return result == null ? new ArrayList<>() : result;
    }

    public static Intent putIntentResult(List<LocalMedia> data) {
        return new Intent().putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, new ArrayList<>(data));
    }

    /** The system picker intent for a selection config. */
    static Intent pickIntent(Bundle config) {
        // Unlike the library, which shows its own media grid, this stub hands the choice to the
        // system picker, filtered by the choose mode's mime pattern, with multiple picks allowed
        // only when more than one item may be returned.
        int chooseMode = config.getInt(KEY_CHOOSE_MODE, PictureMimeType.ofAll());
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT)
                .addCategory(Intent.CATEGORY_OPENABLE)
                .setType(PictureMimeType.mimeFilter(chooseMode));
        if (maxCount(config) > 1) {
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        return intent;
    }

    private static int maxCount(Bundle config) {
        if (config.getInt(KEY_SELECTION_MODE, PictureConfig.MULTIPLE) == PictureConfig.SINGLE) return 1;
        return Math.max(config.getInt(KEY_MAX_SELECT, 9), 1);
    }

    /** Turns the system picker's result into LocalMedia items, as many as the config allows. */
    static ArrayList<LocalMedia> collect(Context context, Intent data, Bundle config) throws IOException {
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) uris.add(clip.getItemAt(i).getUri());
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        ArrayList<LocalMedia> result = new ArrayList<>();
        for (Uri uri : uris) {
            // The system picker sets no cap, so picks past the allowed count are dropped here, and
            // gifs are skipped only after picking, when isGif is false.
            if (result.size() >= maxCount(config)) break;
            String type = mimeType(context, uri);
            if (!config.getBoolean(KEY_GIF, true) && "image/gif".equals(type)) continue;
            boolean video = type.startsWith("video");
            File file = toFile(context, uri);
            LocalMedia media = new LocalMedia(file.getAbsolutePath(), 0,
                    video ? PictureConfig.TYPE_VIDEO : PictureConfig.TYPE_IMAGE, type);
            if (!video && config.getBoolean(KEY_COMPRESS, false)
                    && file.length() / 1024 >= config.getInt(KEY_MIN_COMPRESS_KB, 0)) {
                media.setCompressPath(new Compressor(context).compressToFile(file).getAbsolutePath());
                media.setCompressed(true);
            }
            result.add(media);
        }
        return result;
    }

    private static String mimeType(Context context, Uri uri) {
        String type = context.getContentResolver().getType(uri);
        if (type == null) {
            String extension = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
            type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        }
        return type == null ? "image/jpeg" : type;
    }

    private static File toFile(Context context, Uri uri) throws IOException {
        // Picks behind content URIs are copied into the cache's picture_selector folder, so the
        // returned paths point at private copies rather than at the media's own files.
        if ("file".equals(uri.getScheme())) return new File(uri.getPath());
        File dir = new File(context.getCacheDir(), "picture_selector");
        if (!dir.isDirectory() && !dir.mkdirs()) throw new IOException("cannot create " + dir);
        String name = uri.getLastPathSegment() == null ? "media" : new File(uri.getLastPathSegment()).getName();
        File file = new File(dir, System.nanoTime() + "_" + name);
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) throw new IOException("cannot read " + uri);
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        }
        return file;
    }
}

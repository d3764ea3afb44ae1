package com.huantansheng.easyphotos.Builder;

/*
 * Stand-in for EasyPhotos' album builder (the library is not served). start(requestCode) opens the
 * system picker (pictures, or pictures and videos); start(callback) does the same through a headless
 * fragment that turns the picked items into Photo entries and hands them to the callback.
 */

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.engine.ImageEngine;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.util.ArrayList;

public class AlbumBuilder {
    private static final int CALLBACK_CODE = 0x4551;
    private final Activity activity;
    private int count = 1;
    private boolean video;
    private String fileProviderAuthority;

    public AlbumBuilder(Activity activity, boolean isShowCamera, ImageEngine engine) {
        this.activity = activity;
    }

    public AlbumBuilder setFileProviderAuthority(String authority) {
        this.fileProviderAuthority = authority;
        return this;
    }

    public AlbumBuilder setCount(int count) {
        this.count = count;
        return this;
    }

    public AlbumBuilder setVideo(boolean video) {
        this.video = video;
        return this;
    }

    private Intent pickIntent() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType(video ? "*/*" : "image/*");
        if (video) intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "video/*"});
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, count > 1);
        return intent;
    }

    public void start(int requestCode) {
        activity.startActivityForResult(pickIntent(), requestCode);
    }

    public void start(SelectCallback callback) {
        ResultFragment fragment = new ResultFragment();
        fragment.callback = callback;
        fragment.intent = pickIntent();
        activity.getFragmentManager().beginTransaction().add(fragment, "easyphotos").commitAllowingStateLoss();
    }

    /** Turns a picked content uri into a Photo (name, size and type from the resolver). */
    public static Photo toPhoto(Activity activity, Uri uri) {
        String name = uri.getLastPathSegment();
        long size = 0;
        try (Cursor c = activity.getContentResolver().query(uri, null, null, null, null)) {
            if (c != null && c.moveToFirst()) {
                int n = c.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                int s = c.getColumnIndex(OpenableColumns.SIZE);
                if (n >= 0) name = c.getString(n);
                if (s >= 0) size = c.getLong(s);
            }
        } catch (RuntimeException ignored) {
        }
        String path = "file".equals(uri.getScheme()) ? uri.getPath() : uri.toString();
        return new Photo(name, uri, path, System.currentTimeMillis(), 0, 0, 0, size, 0, activity.getContentResolver().getType(uri));
    }

    public static class ResultFragment extends Fragment {
        SelectCallback callback;
        Intent intent;

        @Override
        public void onAttach(Activity activity) {
            super.onAttach(activity);
            if (intent != null) startActivityForResult(intent, CALLBACK_CODE);
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            if (requestCode != CALLBACK_CODE || callback == null) return;
            ArrayList<Photo> photos = new ArrayList<>();
            if (resultCode == Activity.RESULT_OK && data != null) {
                if (data.getClipData() != null) {
                    for (int i = 0; i < data.getClipData().getItemCount(); i++) {
                        photos.add(toPhoto(getActivity(), data.getClipData().getItemAt(i).getUri()));
                    }
                } else if (data.getData() != null) {
                    photos.add(toPhoto(getActivity(), data.getData()));
                }
            }
            if (photos.isEmpty()) callback.onCancel();
            else callback.onResult(photos, false);
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}

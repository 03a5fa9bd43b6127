/*
 * Lets the user write feedback with a contact entry and up to five pictures, then posts it.
 * Tapping an add slot records that slot in localPic, checks permissions through BasePresenter and
 * opens the image picker. onActivityResult turns the returned Uri into a file path, shows a
 * preview, reveals the next slot and stores the file in selectList. Submitting checks both text
 * fields, then either posts at once or compresses and uploads every picture. The returned paths
 * are collected in picList, and the form is posted after the last upload completes.
 */
package com.ixrolix.ncfundscreenapp;

import android.content.ContentUris;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import com.bumptech.glide.Glide;
import com.ixrolix.ncfundscreenapp.databinding.ActivityFeedBackBinding;
import com.ixrolix.ncfundscreenapp.response.ResOnlyObj;
import com.ixrolix.ncfundscreenapp.tools.BasePresenter;
import com.qmuiteam.qmui.util.QMUIKeyboardHelper;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.io.File;
import java.util.Collections;
import java.util.LinkedList;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class FeedBackActivity extends BaseActivity {
    private final String TAG = "FundFeedAct";
    private ActivityFeedBackBinding mBinding;
    /**
     * Picked picture files, where index n-1 normally holds slot n; created on the first successful
     * pick and read by the submit handler to start the uploads.
     */
    private LinkedList<File> selectList;
    /**
     * Server paths returned by picture uploads, index n-1 for slot n, joined with commas when the
     * form is posted.
     */
    private LinkedList<String> picList;
    /**
     * Uploads of the current submit that have not completed yet.
     */
    private int pendingPics;
    /**
     * Slot (1 to 5) that the next picked picture fills; each add-image handler sets it before
     * opening the picker, and onActivityResult reads it when the pick returns.
     */
    private int localPic = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityFeedBackBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        getWindow().setStatusBarColor(ActivityCompat.getColor(this,R.color.white));
        QMUIStatusBarHelper.setStatusBarLightMode(this);

        InitViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Hides the loading indicator in case the activity closes while a feedback post is still
        // pending.
        setupLoading(false,mBinding.feedLoading);
    }

    @Override
    void RefreshLoginStatus() {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request codes 101 and 102 are handled here; other codes are left to the base class.
        if (requestCode == 101 || requestCode == 102) {
            Log.d(TAG, "code=" + requestCode);
            // Only the first grant result is checked, so a request for several permissions counts
            // as granted when its first one is.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {//成功获取权限
                Log.d(TAG, "成功获取权限");
                // The picker opens only if HasWRPerm now reports true; otherwise nothing more
                // happens on this path.
                if (BasePresenter.create().HasWRPerm(TAG, this, this)) {
                    OpenPic();
                }
            } else {//被拒绝授权后
                //给与用户解释
                Toast.makeText(this, "未授予相关权限无法使用此功能", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode){
            case 101:
                // resultCode is not checked; a cancelled pick arrives with null data and is
                // skipped by this test.
                if (data != null && data.getData() != null) {
                    Uri uri = data.getData();
                    String path = null;
                    // 如果是document类型的 Uri，则通过document id 处理
                    if (DocumentsContract.isDocumentUri(this, uri)) {
                        String docId = DocumentsContract.getDocumentId(uri);
                        if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                            // A media document id has the form "image:42", so splitting on the
                            // colon gives "42" and the selection becomes "_id=42".
                            String id = docId.split(":")[1];//解析出数字格式的id
                            String selection = MediaStore.Images.Media._ID + "=" + id;
                            path = getImagePath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, selection);
                        } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                            // Newer versions give the file's path, as "raw:/storage/.../a.jpg", or
                            // its media id, as "msf:42", instead of a plain download id.
                            if (docId.startsWith("raw:")) {
                                path = docId.substring(4);
                            } else if (docId.startsWith("msf:")) {
                                path = getImagePath(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, Long.parseLong(docId.substring(4))), null);
                            } else {
                                // Here the document id must be a plain number, which is appended
                                // to the public downloads Uri and resolved through getImagePath.
                                Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(docId));
                                path = getImagePath(contentUri, null);
                            }
                        }
                    } else if ("content".equalsIgnoreCase(uri.getScheme())) {
                        // Other content Uris are queried directly for their data column; file Uris
                        // already carry the path.
                        path = getImagePath(uri, null);
                    } else if ("file".equalsIgnoreCase(uri.getScheme())) {
                        path = uri.getPath();
                    }
                    // The path stays null when no branch matched or the query found no row, and
                    // then nothing is shown or stored.
                    if (path != null) {
                        File picFile = new File(path);
                        if (selectList == null) {
                            selectList = new LinkedList<>();
                        }
                        // Each case loads the preview into its slot, hides that slot's add button
                        // and, for slots 1 to 4, reveals the next slot, so slots are opened one
                        // after another.
                        switch (localPic){//对应要显示在哪块区域
                            case 1:
                                Glide.with(this).load(picFile).centerCrop().into(mBinding.feedImg1);
                                mBinding.feedAddImg1.setVisibility(View.GONE);
                                mBinding.feedImg2.setVisibility(View.VISIBLE);
                                mBinding.feedAddImg2.setVisibility(View.VISIBLE);
                                // add appends at the end, so the list index matches the slot only
                                // while slots are filled in order; picking again for an already
                                // filled slot replaces its file with set.
                                if (selectList.size() < 1) {
                                    selectList.add(picFile);
                                }else {
                                    selectList.set(0,picFile);
                                }
                                break;
                            case 2:
                                Glide.with(this).load(picFile).centerCrop().into(mBinding.feedImg2);
                                mBinding.feedAddImg2.setVisibility(View.GONE);
                                mBinding.feedImg3.setVisibility(View.VISIBLE);
                                mBinding.feedAddImg3.setVisibility(View.VISIBLE);
                                if (selectList.size() < 2) {
                                    selectList.add(picFile);
                                }else {
                                    selectList.set(1,picFile);
                                }
                                break;
                            case 3:
                                Glide.with(this).load(picFile).centerCrop().into(mBinding.feedImg3);
                                mBinding.feedAddImg3.setVisibility(View.GONE);
                                mBinding.feedImg4.setVisibility(View.VISIBLE);
                                mBinding.feedAddImg4.setVisibility(View.VISIBLE);
                                if (selectList.size() < 3) {
                                    selectList.add(picFile);
                                }else {
                                    selectList.set(2,picFile);
                                }
                                break;
                            case 4:
                                Glide.with(this).load(picFile).centerCrop().into(mBinding.feedImg4);
                                mBinding.feedAddImg4.setVisibility(View.GONE);
                                mBinding.feedImg5.setVisibility(View.VISIBLE);
                                mBinding.feedAddImg5.setVisibility(View.VISIBLE);
                                if (selectList.size() < 4) {
                                    selectList.add(picFile);
                                }else {
                                    selectList.set(3,picFile);
                                }
                                break;
                            case 5:
                                Glide.with(this).load(picFile).centerCrop().into(mBinding.feedImg5);
                                mBinding.feedAddImg5.setVisibility(View.GONE);
                                // Slot 5 is the last, so no further slot is revealed.
                                if (selectList.size() < 5) {
                                    selectList.add(picFile);
                                }else {
                                    selectList.set(4,picFile);
                                }
                                break;
                        }
                    } else {
                        Log.d(TAG, "获取图片地址失败");
                    }
                }
                break;
            case 103:
                // Code 103 acts only on Android R or later with all-files access granted;
                // HasWRPerm is still checked before the picker opens, and without that access
                // nothing happens.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && Environment.isExternalStorageManager()) {
                    if (BasePresenter.create().HasWRPerm(TAG, this, this)) {
                        OpenPic();
                    } else {
                        Toast.makeText(this, "未授予相关权限无法使用此功能", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
        }
    }

    @Override
    void InitViews() {
        InitOnClicked();
    }

    private void InitOnClicked() {
        mBinding.feedContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.d(TAG, "点击了输入框");
                // Makes the field focusable before requesting focus and opening the keyboard, so a
                // tap always brings up input.
                mBinding.feedContent.setFocusable(true);
                mBinding.feedContent.setFocusableInTouchMode(true);
                mBinding.feedContent.requestFocus();
                QMUIKeyboardHelper.showKeyboard(mBinding.feedContent, 0);
            }
        });
        mBinding.feedCallNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.d(TAG, "点击了输入框");
                mBinding.feedCallNum.setFocusable(true);
                mBinding.feedCallNum.setFocusableInTouchMode(true);
                mBinding.feedCallNum.requestFocus();
                QMUIKeyboardHelper.showKeyboard(mBinding.feedCallNum, 0);
            }
        });
        mBinding.feedLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mBinding.feedCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Content is checked before the contact field, so only the first missing entry is
                // reported per tap.
                if (TextUtils.isEmpty(mBinding.feedContent.getText().toString().trim())) {
                    Toast.makeText(FeedBackActivity.this, "请输入反馈内容", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(mBinding.feedCallNum.getText().toString().trim())) {
                    Toast.makeText(FeedBackActivity.this, "请输入联系方式", Toast.LENGTH_SHORT).show();
                    return;
                }
                // With pictures, the form is posted once, after the last upload completes.
                if (selectList != null && selectList.size() > 0) {
                    // picList starts as one null per picture, so uploads that finish in any order
                    // can set their own index; pendingPics counts the uploads still outstanding.
                    picList = new LinkedList<>(Collections.nCopies(selectList.size(), (String) null));
                    pendingPics = selectList.size();
                    for (int i = 0; i < selectList.size(); i++) {
                        LoadPic(selectList.get(i), i);
                    }
                } else {
                    CommitFeedBackInfo();
                }
            }
        });
        mBinding.feedAddImg1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The slot must be set before the permission check, because the picker result and
                // the permission callback both read localPic later.
                localPic = 1;
                if (BasePresenter.create().HasWRPerm(TAG, FeedBackActivity.this, FeedBackActivity.this)) {
                    OpenPic();
                }
            }
        });
        mBinding.feedAddImg2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                localPic = 2;
                if (BasePresenter.create().HasWRPerm(TAG, FeedBackActivity.this, FeedBackActivity.this)) {
                    OpenPic();
                }
            }
        });
        mBinding.feedAddImg3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                localPic = 3;
                if (BasePresenter.create().HasWRPerm(TAG, FeedBackActivity.this, FeedBackActivity.this)) {
                    OpenPic();
                }
            }
        });
        mBinding.feedAddImg4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                localPic = 4;
                if (BasePresenter.create().HasWRPerm(TAG, FeedBackActivity.this, FeedBackActivity.this)) {
                    OpenPic();
                }
            }
        });
        mBinding.feedAddImg5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                localPic = 5;
                if (BasePresenter.create().HasWRPerm(TAG, FeedBackActivity.this, FeedBackActivity.this)) {
                    OpenPic();
                }
            }
        });
        mBinding.feedContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Shows the current character count; for example, typing "abc" shows 3, and
                // clearing the field shows 0.
                if (TextUtils.isEmpty(charSequence)) {
                    mBinding.feedTextNum.setText(String.valueOf(0));
                } else {
                    mBinding.feedTextNum.setText(String.valueOf(charSequence.length()));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    private void OpenPic() {
        Intent getAlbum = new Intent(Intent.ACTION_GET_CONTENT);
        getAlbum.setType("image/*");
        // Request code 101 routes the picked image to the first case of onActivityResult.
        startActivityForResult(getAlbum, 101);
    }

    //获取文件路径
    private String getImagePath(Uri uri, String selection) {
        String path = null;
        // 通过Uri和selection来获取真实的图片路径
        Cursor cursor = getContentResolver().query(uri, null, selection, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                // Reads the data column of the first row only; an empty result leaves the path
                // null.
                path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
            }
            cursor.close();
        }
        return path;
    }

    /**
     * Compresses one picture with Luban and uploads the result. Each picture passed in gets its
     * own compression and upload; the returned path is stored at index slot of picList.
     */
    private void LoadPic(File file, int slot) {
        Luban.with(this)
                .load(file)
                .ignoreBy(512)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        Log.d(TAG, "开始处理图片");
                    }

                    @Override
                    public void onSuccess(File file) {
                        Log.d(TAG, "处理图片成功:" + file.length());
                        //开始上传这张图
                        MultipartBody.Part body = MultipartBody.Part.createFormData("media", "mypic.png",
                                RequestBody.create(MediaType.parse("application/octet-stream"),file));
                        BasePresenter.create().RequestLoadPic(FeedBackActivity.this, TAG, body, new Observer<ResOnlyObj>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                Log.d(TAG, "上传图片连接中");
                            }

                            @Override
                            public void onNext(ResOnlyObj resOnlyObj) {
                                Log.d(TAG, "上传图片处理中");
                                if (resOnlyObj.isSuccess()) {
                                    if (TextUtils.isEmpty(resOnlyObj.getResultObj())) {
                                        Toast.makeText(FeedBackActivity.this, "得到地址null", Toast.LENGTH_SHORT).show();
                                    } else {
                                        // Keeps the part after the leading slash of "/image/", so
                                        // a result ending in "/files/image/a.jpg" is stored as
                                        // "image/a.jpg"; without "/image/", indexOf gives -1 and
                                        // the whole string is kept.
                                        String path = resOnlyObj.getResultObj().substring(resOnlyObj.getResultObj().indexOf("/image/") + 1);
                                        picList.set(slot, path);
                                    }
                                } else {
                                    Toast.makeText(FeedBackActivity.this, resOnlyObj.getMessage(), Toast.LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                // The upload failed. onComplete does not follow an error, so the
                                // form is not posted, and the user is told.
                                Log.d(TAG, "上传图片失败");
                                Toast.makeText(FeedBackActivity.this, "图片上传失败，请重试", Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onComplete() {
                                Log.d(TAG, "上传图片成功");
                                // The last upload to complete posts the form once, with the
                                // paths that came back.
                                if (--pendingPics == 0) {
                                    // Slots left null by an unsuccessful or empty upload response
                                    // are dropped here, so the post carries only the paths that
                                    // came back.
                                    picList.removeAll(Collections.singleton(null));
                                    CommitFeedBackInfo();
                                }
                            }
                        });
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Compression failed. This file is not uploaded, so the form is not
                        // posted, and the user is told.
                        Log.d(TAG, "处理图片异常:" + e.toString());
                        Toast.makeText(FeedBackActivity.this, "图片处理失败，请重新选择", Toast.LENGTH_SHORT).show();
                    }
                }).launch();
    }

    private void CommitFeedBackInfo() {
        // params stays null when there are no picture paths, and the feedback is then posted
        // without pictures.
        StringBuilder params = null;
        if (picList != null && picList.size() > 0) {
            params = new StringBuilder();
            // Joins the paths with commas and no trailing comma; for example, "image/a.jpg" and
            // "image/b.jpg" become "image/a.jpg,image/b.jpg".
            for (int i = 0; i < picList.size(); i++) {
                if (i == 0) {
                    params.append(picList.get(i));
                } else {
                    params.append(",").append(picList.get(i));
                }
            }
        }
        // The loading indicator stays on until the post errors or completes.
        setupLoading(true,mBinding.feedLoading);
        BasePresenter.create().RequestFeedBack(this, TAG, mBinding.feedContent.getText().toString().trim(), params, mBinding.feedCallNum.getText().toString().trim(), new Observer<ResOnlyObj>() {
            @Override
            public void onSubscribe(Disposable d) {
                Log.d(TAG, "反馈信息连接中");
            }

            @Override
            public void onNext(ResOnlyObj resOnlyObj) {
                Log.d(TAG, "反馈信息处理中");
                // Both branches show the server's message, so success and rejection differ only in
                // the text the server sends.
                if (resOnlyObj.isSuccess()) {
                    Toast.makeText(FeedBackActivity.this,resOnlyObj.getMessage(),Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(FeedBackActivity.this,resOnlyObj.getMessage(),Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Throwable e) {
                Log.d(TAG, "反馈信息失败");
                // On error the loading indicator is hidden without any message to the user.
                setupLoading(false,mBinding.feedLoading);
            }

            @Override
            public void onComplete() {
                Log.d(TAG, "反馈信息成功");
                setupLoading(false,mBinding.feedLoading);
            }
        });
    }
}

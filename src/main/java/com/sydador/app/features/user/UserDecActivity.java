/*
 * Shows the user's profile screen, replaces the avatar and opens a password-change dialog.
 * onCreate binds views, requests the profile and prepares the avatar chooser; profile fields are
 * filled when a Salesman event reaches onSalesmanEvent. Changing the avatar runs a chain of
 * activity results: a camera (112) or gallery (111) result starts the crop screen (113), and its
 * output file is then uploaded. The UserResponse subscriber saves and shows the new avatar URL.
 * The camera and crop steps share state through cameraUri, cropPath and cropFile, which must be
 * set before the matching result arrives.
 */
package com.sydador.app.features.user;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.apponsite.library.widget.ItemListDialog;
import com.apponsite.library.widget.OnItemClickListener;
import com.squareup.otto.Subscribe;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.sydador.app.R;
import com.sydador.app.api.ApiClient;
import com.sydador.app.base.BaseActivity;
import com.sydador.app.bean.Salesman;
import com.sydador.app.bean.User;
import com.sydador.app.dialog.DialogHelper;
import com.sydador.app.response.UserResponse;
import com.sydador.util.FileExtensionUtils;
import com.sydador.util.ImageUtils;
import com.sydador.util.PreferenceUtils;
import com.sydador.util.StringUtils;
import com.sydador.util.Toaster;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class UserDecActivity extends BaseActivity implements OnItemClickListener {
    /**
     * Fixed folder on external storage where cropped avatars are written; it is resolved once,
     * when the class loads.
     */
    private final static String portraitDir = Environment
            .getExternalStorageDirectory().getAbsolutePath() + "/Ruyi/Portrait/";
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.text_email)
    TextView textEmail;
    @Bind(R.id.text_passw)
    TextView textPassw;
    @Bind(R.id.text_role)
    TextView textRole;
    @Bind(R.id.text_phone)
    TextView textPhone;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.iv_header)
    ImageView ivHeader;
    /**
     * Set by takePhoto and read when the camera result (112) arrives, to start cropping.
     */
    private Uri cameraUri;
    private Uri cropUri;
    /**
     * cropPath and cropFile are set by createCropOutput and checked by uploadCroppedImage after
     * the crop result.
     */
    private File cropFile;
    private String cameraPath;
    private String cropPath;

    private MaterialDialog passwordDialog;
    /**
     * The password inputs are package-visible so PasswordChangeDialogCallback can read them; they
     * are reassigned each time the dialog is built.
     */
    MaterialEditText confirmPasswordInput;
    MaterialEditText oldPasswordInput;
    MaterialEditText newPasswordInput;
    private List<String> avatarOptions;
    private ItemListDialog avatarDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_dec);
        ButterKnife.bind(this);
        ApiClient.getInstance(UserDecActivity.this).fetchProfile();
        setupToolbar(toolbar, R.string.title_userdet);
        initViews();
        initData();

    }

    @OnClick({R.id.iv_header, R.id.rl_passw})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_header:
                // avatarDialog is created in initViews, which onCreate runs before any click can
                // arrive.
                avatarDialog.show();
                break;
            case R.id.rl_passw:
                // A new dialog is built on every tap, so the input references below always point
                // at the fields of the dialog being shown.
                passwordDialog = new MaterialDialog.Builder(this).title("修改密码")
                        .customView(R.layout.dialog_customview, true).positiveText(R.string.positive).negativeText(android.R.string.cancel)
                        .onPositive(new PasswordChangeDialogCallback(this)).build();
                // These lookups happen before show, so the positive-button callback finds the
                // inputs already set.
                oldPasswordInput = (MaterialEditText) passwordDialog.getCustomView().findViewById(R.id.old_passw);
                newPasswordInput = (MaterialEditText) passwordDialog.getCustomView().findViewById(R.id.new_password);
                confirmPasswordInput = (MaterialEditText) passwordDialog.getCustomView().findViewById(R.id.qr_password);

                passwordDialog.show();
                break;
        }
    }


    private void initViews() {
        // Shows the avatar URL last saved under imgUrl, which onUserimageEvent updates after an
        // upload.
        ImageUtils.loadImage(PreferenceUtils.getString(UserDecActivity.this, "imgUrl", null), ivHeader);//设置头像

        // Option order matters: onItemClick maps position 0 to the camera and position 1 to the
        // gallery.
        avatarOptions = new ArrayList<>();
        avatarOptions.add("拍照");
        avatarOptions.add("相册");
        avatarDialog = new ItemListDialog(UserDecActivity.this, avatarOptions);
        avatarDialog.setOnItemClickListener(this);
    }

    private void initData() {

    }

    /**
     * 从相册获取图片，调用系统的裁剪功能
     */
    private void pickFromGallery() {
        // Below KitKat a generic content chooser is used; from KitKat on, images are picked
        // directly from MediaStore's external images. Both paths return under request code 111.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            startActivityForResult(Intent.createChooser(intent, "选择图片"), 111);
        } else {
            Intent intent = new Intent(Intent.ACTION_PICK,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intent.setType("image/*");
            startActivityForResult(Intent.createChooser(intent, "选择图片"), 111);
        }
    }

    /**
     * 调用摄像头，调用系统的裁剪功能
     */
    private void takePhoto() {
        // camera stays empty when external storage is not mounted, and the check below turns that
        // into a toast and an early return.
        String camera = "";
        // 拍照目录
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            camera = Environment.getExternalStorageDirectory()
                    .getAbsolutePath() + "/ruyi/Camera/";

            File dir = new File(camera);
            if (!dir.exists()) {
                dir.mkdirs();
            }
        }
        if (StringUtils.isEmpty(camera)) {
            Toaster.showToast("保存照片，请检查SD卡是否挂载");
            return;
        } else {// 按时间生成文件名
            // Names use minute precision: a photo taken at 14:05 ends in 1405.jpg, so two photos
            // taken in the same minute share one file name.
            String fileName = "ruyi_"
                    + new SimpleDateFormat("yyyyMMddHHmm").format(new Date())
                    + ".jpg";
            // 将文件名转换为Uri文件类型
            cameraUri = Uri.fromFile(new File(camera, fileName));
            cameraPath = camera + fileName;

            // 调用系统相机
            Intent cameraIntent = new Intent(
                    MediaStore.ACTION_IMAGE_CAPTURE);
            // The camera writes the full image to cameraUri, so onActivityResult crops cameraUri
            // rather than reading the result intent.
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
            startActivityForResult(cameraIntent, 112);
        }
    }


    /**
     * 开始裁剪图片
     */
    private void startCrop(Uri data) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(data, "image/*");

        // 设置裁剪图像位置
        intent.putExtra(MediaStore.EXTRA_OUTPUT, createCropOutput(data));

        // 开启剪裁功能
        intent.putExtra("crop", "true");

        // 指定图片输出比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);

        // 指定图片输出大小
        intent.putExtra("outputX", 200);
        intent.putExtra("outputY", 200);

        intent.putExtra("scale", true);
        intent.putExtra("scaleUpIfNeeded", true);

        // The result returns as request 113, which triggers the upload of the file at cropPath.
        startActivityForResult(intent, 113);

    }

    /**
     * 创建图片输出的路径
     */
    private Uri createCropOutput(Uri uri) {
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {

            // 不存在是创建
            File dir = new File(portraitDir);
            if (!dir.exists()) {
                dir.mkdirs();
            }

            String fileName = "ruyi_crop_"
                    + new SimpleDateFormat("yyyyMMddHHmm").format(new Date());
            // 根据上传的不同，取得后缀格式
            String path = ImageUtils.getPath(uri);
            if (StringUtils.isEmpty(path)) {
                path = ImageUtils.getRealPath(UserDecActivity.this, uri);
            }
            // 得到扩展名
            String extensionFileName = FileExtensionUtils.getExtension(path);
            // With no extension found, the name ends in .jpg, e.g. ruyi_crop_ plus the minute
            // timestamp plus .jpg.
            if (StringUtils.isEmpty(extensionFileName)) {
                extensionFileName = "jpg";
            }

            fileName += "." + extensionFileName;

            cropPath = portraitDir + fileName;
            cropFile = new File(cropPath);
            cropUri = Uri.fromFile(cropFile);

            return cropUri;
        }

        // Reached only when external storage is not mounted; the null return becomes the crop
        // intent's output extra.
        Toaster.showToast("保存上传的头像，请检查SD卡是否挂载");
        return null;
    }

    @Override
    public void onItemClick(View view, int position) {

        switch (position) {
            case 0:
                takePhoto();
                break;
            case 1:
                pickFromGallery();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so the avatar chain stops at that step.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 111:// 从相册钟获取
                    // A gallery result carries the chosen image's URI as the intent data.
                    Uri uri = data.getData();
                    startCrop(uri);
                    break;
                case 112:// 拍照后去裁剪
                    // A camera result uses the URI stored by takePhoto, not the returned intent.
                    startCrop(cameraUri);
                    break;
                case 113:// 裁剪后上传
                    uploadCroppedImage();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 上传裁剪后的头像
     */
    private void uploadCroppedImage() {
        // An empty cropPath means no crop output was created in this activity instance; the exists
        // check catches a crop that wrote no file.
        if (!StringUtils.isEmpty(cropPath) && cropFile.exists()) {
            // The loading dialog is dismissed in onUserimageEvent.
            DialogHelper.showLoadingMessage(this, true, "上传中");
            ApiClient.getInstance(UserDecActivity.this).uploadAvatar(cropFile);
        } else {
            Toaster.showToast("图像不存在，上传失败");
        }
    }

    @Subscribe
    public void onSalesmanEvent(Salesman salesmanEvent) {
        if (salesmanEvent != null) {

            // Fills the name, email, phone and role views from the event's data entity.
            Salesman.DataEntity profile = salesmanEvent.getData();
            textEmail.setText(profile.getEmail());
            tvName.setText(profile.getRealname());
            textPhone.setText(profile.getPhone());
            textRole.setText(profile.getTitle());

        } else {
            Toaster.showToast("数据为空");
        }
    }

    @Subscribe
    public void onUserimageEvent(UserResponse userimageEvent) {
        if (userimageEvent != null) {
            DialogHelper.dismiss();

            // The URL is saved under imgUrl so initViews shows it next time, then loaded into the
            // header right away.
            String avatarUrl = userimageEvent.getData().getAvatar_url();
            PreferenceUtils.putString(UserDecActivity.this, "imgUrl", avatarUrl);
            ImageUtils.loadImage(avatarUrl, ivHeader);//设置头像

            Toaster.showToast("上传成功");
        } else {
            Toaster.showToast("上传失败");
        }
    }

    @Subscribe
    public void onUserpasswordEvent(User passwordEvent) {
        if (passwordEvent != null) {
            Toaster.showToast("修改成功");
            // Closes the dialog built by the latest tap on the password row.
            passwordDialog.dismiss();
        } else {
            Toaster.showToast("修改失败");
        }
    }


    @Override
    public void onBackPressed() {

        // The result code is set before super.onBackPressed finishes the activity, so the caller
        // receives 101.
        finishWithResult();

        super.onBackPressed();
    }

    private void finishWithResult() {
        // 设置返回结果
        Intent data = new Intent();
        // The intent carries no extras; the caller can tell only by the code 101.
        setResult(101, data);
    }
}

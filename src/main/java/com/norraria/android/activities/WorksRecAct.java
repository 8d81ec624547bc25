/*
 * Records a camera video after a countdown, then loops it as a preview, saves a copy to the
 * gallery, uploads it and offers sharing. Screen flow follows the int recordState, which setState
 * assigns while it adjusts the buttons, countdown overlay, timers and recorder. The record
 * button's onClick picks the next state from the current one, and onStop, onKeyDown and onResume
 * map interruptions onto the same states. The camera goes through CameraHelper, recording through
 * startRecorder's MediaRecorder and playback through playPreview's MediaPlayer. releaseRecorder
 * and onDestroy free these. Timer tasks, runnables and upload and share callbacks are separate
 * classes that receive this activity.
 */
package com.norraria.android.activities;

import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.IntentFilter;
import android.hardware.Camera;
import android.media.AudioManager;
import android.media.CamcorderProfile;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.norraria.android.BaseAct;
import com.norraria.android.R;
import com.norraria.android.api.ProgressTypedFile;
import com.norraria.android.cache.HttpDiskCache;
import com.norraria.android.callback.ActionListener;
import com.norraria.android.callback.RecordViewBinder;
import com.norraria.android.custom.helper.AudioPlayer;
import com.norraria.android.custom.helper.CameraHelper;
import com.norraria.android.module.api.WorkSetApi;
import com.norraria.android.module.model.SoundtrackItem;
import com.norraria.android.module.model.WorkSetItem;
import com.norraria.android.share.PoolType;
import com.norraria.android.share.ShareHelper;
import com.norraria.android.share.ThreadPools;
import com.norraria.android.uitls.ScreenUtils;
import com.norraria.android.uitls.StorageUtils;
import com.norraria.android.view.DialogHelper;
import com.norraria.android.view.ShareCallback;
import com.norraria.android.view.VideoPreviewView;
import com.sina.weibo.sdk.api.share.BaseResponse;
import com.sina.weibo.sdk.api.share.IWeiboHandler;

import timber.log.Timber;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Timer;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;

import retrofit.mime.TypedFile;

/**
 * As the popup dismiss listener it exits the screen. As ActionListener it posts the stop step. As
 * ShareCallback it handles each share target, and as the Weibo response handler it shows the share
 * result.
 */
public class WorksRecAct extends BaseAct implements PopupWindow.OnDismissListener, ActionListener, ShareCallback, IWeiboHandler.Response {
	/**
	 * Read from the "sound_rec_obj" extra; its itemId keys the upload and its title names the
	 * gallery entry.
	 */
	private SoundtrackItem soundRecObj;

	@InjectView(R.id.nav_back_rl)
	LinearLayout mNavBack;
	@InjectView(R.id.recoder_textureView)
	VideoPreviewView mPreview;
	@InjectView(R.id.flip_lens_btn)
	ImageButton mFlipLens;
	@InjectView(R.id.start_recording_btn)
	Button mStartRecording;
	/**
	 * Not injected: onCreate finds it by id. The stopping and done states and initRecodeSound
	 * reset it to 0.
	 */
	ProgressBar recordProgress;// 计时进度条
	public ProgressBar progressBar;

	@InjectView(R.id.countdown_tv)
	TextView mCountdown;
	@InjectView(R.id.count_down_rl)
	RelativeLayout mCountDownWrap;//倒计时隐藏布局
	@InjectView(R.id.top_title_rl)
	RelativeLayout mWrapTopTitle;
	public RelativeLayout rootLayout;


	@InjectView(R.id.prompt_show_no_camera_permission_ll)
	public LinearLayout mPromptShowNoCameraPermission;
	public LinearLayout contentLayout;

	@Inject
	WorkSetApi mWorkSetApi;
	@Inject
	HttpDiskCache mUrlCache;
	@Inject
	ShareHelper mShareStore;
	@Inject
	AudioPlayer mAudioPlayer;
	@Inject
	com.android.volley.toolbox.ImageLoader mImageLoader;

	/**
	 * Null until startRecorder creates it. releaseRecorder, playPreview and onDestroy release it
	 * and set it back to null.
	 */
	MediaRecorder mediaRecorder;
	CameraHelper cameraHelper;
	MediaPlayer previewPlayer;
	CamcorderProfile camcorderProfile;// 视频录制的配置信息
	String outputPath;

	/**
	 * Taken from the "sound_rec_file" extra in onCreate.
	 */
	String soundRecFilePath; //用来保存音频播放与视频录制同步的所录制的音频的播放音频的存放位置。

	int videoWidth;
	int videoHeight;

	/**
	 * rawVideoFile is the one replayed on resume, copied to the gallery and uploaded with progress
	 * reporting; uploadVideoFile is uploaded as a plain part.
	 */
	File rawVideoFile;
	File uploadVideoFile;
	PopupWindow confirmPopupWindow;
	PopupWindow resultPopupWindow;
	private PopupWindow sharePopupWindow;//分享窗口
	PopupWindow shareDialog;//分享窗口
	WorkSetItem workInfo;

	Timer countdownTimer;//倒计时
	private Timer recordTimer;//录制计时器
	public Timer timer;
	private PopupWindow countdownPopupWindow;
	/**
	 * Guards against a second countdown start: the countdown state clears it and the idle state
	 * sets it true again.
	 */
	private boolean canStartCountdown = true;
	/**
	 * When true, the countdown state reopens the camera and restarts the preview instead of
	 * starting StartRecordTask; the countdown and stopping states clear it.
	 */
	boolean needsCameraSetup = false;
	AtomicBoolean isRecording = new AtomicBoolean();

	Handler mainHandler;
	/**
	 * The values only need to be distinct, because they are compared only in switch cases and ==
	 * checks.
	 */
	static final int stateRecording = 0x01;// 录制中...
	static final int stateDone = 0x02;//录制done
	private static final int stateIdle = 0x03;//准备 后续工作
	private static final int stateCountdown = 0x04;// 要准备开始倒计时
	static final int stateStopping = 0x05;//录制停止
	boolean isFrontCamera = true;

	public final void setState(int state) {
		switch (state) {
			case stateCountdown://开始倒计时
				recordState = state;
				mStartRecording.setVisibility(View.GONE);
				mNavBack.setVisibility(View.GONE);
				// A countdown request that arrives while one is already pending hides the overlay
				// and falls back to idle.
				if (canStartCountdown) {
					// 以下才是真正的 启动代码 且判断是否启动倒计时。
					canStartCountdown = false;
					mCountdown.setText("3");
					mFlipLens.setVisibility(View.GONE);
					mCountDownWrap.setVisibility(View.VISIBLE);
					//=================================================== 启动摄像
					if (needsCameraSetup) {
						needsCameraSetup = false;
						isRecording.set(true);

						// lock() takes the camera back from any recorder that unlocked it in
						// startRecorder, before it is reopened with the same facing.
						cameraHelper.camera.lock();
						if (cameraHelper.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
							cameraHelper.openCamera(Camera.CameraInfo.CAMERA_FACING_BACK);
						} else {
							cameraHelper.openCamera(Camera.CameraInfo.CAMERA_FACING_FRONT);
						}
						cameraHelper.configurePreview(mPreview, cameraHelper.orientation);
						try {
							cameraHelper.camera.setPreviewTexture(mPreview.getCameraPreviewTexture());
						} catch (IOException e) {
							Timber.d(e, "初始化出错");
						}
						// 此处try start预览,调用setPreviewTexture才能实现预览;
						ThreadPools.getPool(PoolType.CACHED).execute(new StartPreviewRunnable(this));
					} else {
						// 直接开始录制
						new StartRecordTask(this).execute(null, null, null);
					}
					// 启动3s计时 . 更改ui图像
					countdownTimer = new Timer();
					mStartRecording.setBackgroundResource(R.drawable.record_btn2);
					// The first tick fires one second after scheduling and then every second,
					// counting down from the "3" set above. The task runs on the Timer's own
					// thread, not the UI thread.
					countdownTimer.schedule(new WorksRecCountdownTask(this), 1000, 1000);
				} else {
					mCountDownWrap.setVisibility(View.GONE);
					setState(stateIdle);
				}
				break;
			case stateRecording://录制开始
				recordState = state;
				mStartRecording.setVisibility(View.VISIBLE);
				mStartRecording.setBackgroundResource(R.drawable.stop_btn);
				break;
			// This state ends by chaining into idle, so after the call recordState is stateIdle,
			// not stateStopping.
			case stateStopping://焦点丢失重置时----停止
				recordState = state;
				mStartRecording.setVisibility(View.VISIBLE);
				needsCameraSetup = false;
				// 停止音频播放
				mAudioPlayer.stop();
				recordProgress.setProgress(0);// 将进度条复原
				releaseRecorder();
				setState(stateIdle);
				break;
			case stateIdle://准备重置---取消
				recordState = state;
				mStartRecording.setVisibility(View.VISIBLE);
				mStartRecording.setBackgroundResource(R.drawable.video_record_btn);
				canStartCountdown = true;
				countdownPopupWindow = null;
				mNavBack.setVisibility(View.VISIBLE);
				mFlipLens.setVisibility(View.VISIBLE);
				// The timer is cancelled and dropped so no countdown tick fires after a cancel.
				if (countdownTimer != null) {
					countdownTimer.cancel();
					countdownTimer = null;
				}
				mCountDownWrap.setVisibility(View.GONE);
				break;
			case stateDone://录制完毕页面
				recordState = state;
				mStartRecording.setVisibility(View.VISIBLE);// 设置按钮显示。
				recordProgress.setProgress(0);
				mNavBack.setVisibility(View.VISIBLE);
				mStartRecording.setBackgroundResource(R.drawable.done_btn_copy);
				break;
		}
	}

	/**
	 * Starts at 0, which matches no state constant, until onCreate calls setState(stateIdle).
	 */
	int recordState;

	// 上传视频;
	void uploadWork(final RecordViewBinder recordViewBinder) {
		// Both parts are sent as octet-stream. Only the raw file reports progress, through the
		// listener, to recordViewBinder. The soundtrack id, the frame size and the "mov" extension
		// go with them.
		ProgressTypedFile progressFile = new ProgressTypedFile("application/octet-stream", rawVideoFile, new WorksRecUploadProgressListener(this, recordViewBinder));
		TypedFile videoFile = new TypedFile("application/octet-stream", uploadVideoFile);
		mWorkSetApi.sendWorkSet(soundRecObj.itemId, videoFile, progressFile, videoWidth, videoHeight, "mov", new WorksRecUploadCallback(this, this, recordViewBinder));
	}

	/**
	 * 配乐开始播放前复原录制进度, 之后由WorksRecPlaybackCallback随播放推进
	 */
	void initRecodeSound() {
		recordProgress.setProgress(0);
	}

	/**
	 * Releases the recorder before finishing. exitWithAnimation, by contrast, only finishes and
	 * releases nothing.
	 */
	private void exitActivity() {
		releaseRecorder();
		finish();
		overridePendingTransition(R.anim.stop, R.anim.netflow_slide_right_out);
	}

	public boolean isActive = false;

	/**
	 * 进行播放
	 */
	void playPreview(File file) {
		// The camera and recorder are given up before playback starts, so the recorded file plays
		// in the view that showed the camera.
		if (cameraHelper != null && cameraHelper.camera != null) {
			cameraHelper.camera.unlock();
			cameraHelper.camera.release();
		}
		if (mediaRecorder != null) {
			mediaRecorder.release();
			mediaRecorder = null;
		}
		Timber.d("mPreview is :" + mPreview);
		if (mPreview != null) {
			mPreview.removeView(mPreview.getTextureView());
			// The camera texture view is removed and the view is shrunk to 4×4;
			// WorksRecSurfaceListener then handles the new surface.
			mPreview.setLayoutParams(new RelativeLayout.LayoutParams(4, 4));
			// A player from an earlier call, e.g. before a resume, is released before it is replaced.
			if (previewPlayer != null) {
				previewPlayer.release();
			}
			previewPlayer = new MediaPlayer();
			previewPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
			previewPlayer.setLooping(true);
			mPreview.setPreviewListener(new WorksRecSurfaceListener(this));
			mPreview.setCameraPreviewSize(4, 4);
			previewPlayer.setOnPreparedListener(new WorksRecPlayerPreparedListener(this));
			try {
				previewPlayer.setDataSource(file.getAbsolutePath());
				// prepareAsync returns at once and WorksRecPlayerPreparedListener is called when
				// the player is ready. Errors here are only printed, so a bad file leaves the
				// player unprepared and nothing plays.
				previewPlayer.prepareAsync();
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (SecurityException e) {
				e.printStackTrace();
			} catch (IllegalStateException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 释放资源
	 */
	final void releaseRecorder() {
		// The camera is relocked only when a recorder existed, because startRecorder unlocked it
		// for that recorder. The player is released only while it is playing; a stopped or reset
		// player is kept.
		if (mediaRecorder != null) {
			mediaRecorder.reset();
			mediaRecorder.release();
			mediaRecorder = null;
			if (cameraHelper.camera != null) {
				cameraHelper.camera.lock();
			}
		}
		if (previewPlayer != null && previewPlayer.isPlaying()) {
			previewPlayer.stop();
			previewPlayer.release();
			previewPlayer = null;
		}
	}

	/**
	 * The calls follow MediaRecorder's required order: unlock, then camera, sources, profile,
	 * output file, prepare and finally start. Returns false when no temp file can be made or
	 * prepare throws, in which case the recorder is released first.
	 */
	public final boolean startRecorder() {
		if (mediaRecorder == null) {
			mediaRecorder = new MediaRecorder();
		} else {
			// An existing recorder is reset and reused rather than replaced.
			mediaRecorder.reset();
		}
		cameraHelper.camera.unlock();
		mediaRecorder.setCamera(cameraHelper.camera);
		mediaRecorder.setOrientationHint(cameraHelper.orientation);
		mediaRecorder.setAudioSource(MediaRecorder.AudioSource.DEFAULT);
		mediaRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);

		camcorderProfile = cameraHelper.profile;
		Timber.d("Camera profile: videoFrameRate=%s, frame=%sx%s, videoCodec=%s, videoBitRate=%s, audioCodec=%s", camcorderProfile.videoFrameRate, camcorderProfile.videoFrameWidth, camcorderProfile.videoFrameHeight, camcorderProfile.videoCodec, camcorderProfile.videoBitRate, camcorderProfile.audioCodec);

		mediaRecorder.setProfile(camcorderProfile);

		try {
			// Each recording gets a new temp file with the "mov" extension.
			this.outputPath = StorageUtils.createTempFile("mov").getAbsolutePath();
		} catch (IOException e) {
			Timber.w(e, "无法生成临时文件");
			return false;
		}
		Timber.d("生成的视频文件: %s", this.outputPath);
		mediaRecorder.setOutputFile(this.outputPath);


		mediaRecorder.setOnErrorListener(new RecorderErrorListener(this));
		//=========准备
		try {
			mediaRecorder.prepare();
		} catch (IllegalStateException caught) {
			releaseRecorder();
			return false;
		} catch (IOException caught) {
			releaseRecorder();
			return false;
		}
		//=========开始
		mediaRecorder.start();
		return true;
	}


	/**
	 * Creates the handler on first use, bound to the main looper, for callers that run before or
	 * without onCreate's handler.
	 */
	public final Handler getMainHandler() {
		if (mainHandler == null) {
			mainHandler = new Handler(getMainLooper());
		}
		return mainHandler;
	}

	final void exitWithAnimation() {
		overridePendingTransition(R.anim.stop, R.anim.netflow_slide_right_out);
		finish();
	}


	@Override
	public final void prepare() {
		// Posting runs StopRecordRunnable on the UI thread. mainHandler is only set in onCreate
		// when extras were present.
		mainHandler.post(new StopRecordRunnable(this));
	}

	// 方法体为空
	@Override
	public final void release() {
	}

	@Override
	public final void onClose(Object popup) {
		((PopupWindow) popup).dismiss();
		exitWithAnimation();
	}

	@Override
	public final void onQq(Object popup) {
		PopupWindow popupWindow = (PopupWindow) popup;
		shareDialog = DialogHelper.createLoadingPopup(this);
		// This activity is the popup's dismiss listener, so the dismiss() at the end triggers
		// onDismiss, which releases the recorder and finishes the screen.
		popupWindow.setOnDismissListener(this);

		Bundle params = new Bundle();
		params.putString("webpageUrl", workInfo.permalink);
		params.putString("title", getString(R.string.my_photot_a_video_str));
		params.putString("description", workInfo.soundtrack.title);
		// The image URL is requested at size 120 here and at 320 in the Qzone share.
		params.putString("imgUrl", workInfo.image.getUrl(120));
		mShareStore.shareToQq(this, params, new WorksRecQqShareCallback(this));
		popupWindow.dismiss();
	}

	@Override
	public final void onQzone(Object popup) {
		PopupWindow popupWindow = (PopupWindow) popup;
		shareDialog = DialogHelper.createLoadingPopup(this);
		popupWindow.setOnDismissListener(this);

		Bundle params = new Bundle();
		params.putString("webpageUrl", workInfo.permalink);
		params.putString("title", getString(R.string.my_photot_a_video_str));
		params.putString("description", workInfo.soundtrack.title);
		params.putString("imgUrl", workInfo.image.getUrl(320));

		// Qzone also gets the same 320 image as a one-item list under "imgurls".
		ArrayList<String> imgUrls = new ArrayList<String>();
		imgUrls.add(workInfo.image.getUrl(320));
		params.putStringArrayList("imgurls", imgUrls);
		mShareStore.shareToQzone(this, params, new WorksRecQzoneShareCallback(this));
		popupWindow.dismiss();

	}

	@Override
	public final void onWechat(Object popup) {
		PopupWindow popupWindow = (PopupWindow) popup;
		shareDialog = DialogHelper.createLoadingPopup(this);
		popupWindow.setOnDismissListener(this);

		Bundle params = new Bundle();
		params.putString("webpageUrl", workInfo.permalink);
		params.putString("title", getString(R.string.my_photot_a_video_str));
		params.putString("imgUrl", workInfo.image.getUrl(120));

		mShareStore.shareImageToWeChat(this, params, new WorksRecImageShareCallback(this));
		popupWindow.dismiss();
	}

	@Override
	public final void onCopy(Object popup) {
		PopupWindow popupWindow = (PopupWindow) popup;
		popupWindow.setOnDismissListener(this);
		ShareHelper.copyToClipboard(this, workInfo.permalink, new WorksRecPopupListener(this, popupWindow));
		popupWindow.dismiss();
	}

	@Override
	public final void onWeibo(Object popup) {
		// This popup is kept in a field and not dismissed here; onRestart dismisses it on return,
		// and the result arrives in onResponse.
		sharePopupWindow = (PopupWindow) popup;
		shareDialog = DialogHelper.createLoadingPopup(this);
		sharePopupWindow.setOnDismissListener(this);
		Bundle params = new Bundle();
		params.putString("permalink", workInfo.permalink);
		params.putString("title", workInfo.soundtrack.title);
		params.putString("imgUrl", workInfo.image.getUrl(120));
		mShareStore.shareToWeibo(this, params, this, getIntent(), new WorksRecWeiboShareCallback(this));
	}

	@Override
	public final void onMoments(Object popup) {
		// 朋友圈
		PopupWindow popupWindow = (PopupWindow) popup;
		shareDialog = DialogHelper.createLoadingPopup(this);
		popupWindow.setOnDismissListener(this);

		Bundle params = new Bundle();
		params.putString("webpageUrl", workInfo.permalink);
		params.putString("title", getString(R.string.my_photot_a_video_str));
		params.putString("description", workInfo.soundtrack.title);
		params.putString("imgUrl", workInfo.image.getUrl(120));
		mShareStore.shareWebpageToWeChat(this, params, new WorksRecWebpageShareCallback(this));
		popupWindow.dismiss();
	}

	@OnClick({R.id.nav_back_rl, R.id.flip_lens_btn, R.id.start_recording_btn})
	public void onClick(View v) {
		switch (v.getId()) {
			// 信息栏  返回键  左上角按钮 
			case R.id.nav_back_rl:
				// From the done screen, back discards the preview, returns to idle and installs
				// CameraTextureListener again, as onCreate does.
				if (recordState == stateDone) {
					releaseRecorder();
					setState(stateIdle);
					mPreview.setPreviewListener(new CameraTextureListener(this));
				} else {
					exitWithAnimation();
				}
				break;
			// 翻转摄像头按钮  
			case R.id.flip_lens_btn:
				// Opens the opposite lens and records which side is in use, then reconfigures the
				// preview and rebinds the texture before restarting the preview off the UI thread.
				if (cameraHelper.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
					cameraHelper.openCamera(Camera.CameraInfo.CAMERA_FACING_FRONT);
					isFrontCamera = true;
				} else {
					cameraHelper.openCamera(Camera.CameraInfo.CAMERA_FACING_BACK);
					isFrontCamera = false;
				}
				cameraHelper.configurePreview(mPreview, cameraHelper.orientation);
				try {
					cameraHelper.camera.setPreviewTexture(mPreview.getCameraPreviewTexture());
				} catch (IOException e) {
					e.printStackTrace();
				}
				ThreadPools.getPool(PoolType.CACHED).execute(new StartPreviewRunnable(this));
				break;
			//  开始录制  的按钮
			case R.id.start_recording_btn:
				// Transitions: idle starts the countdown, countdown cancels to idle, and recording
				// goes to stopping, which ends in idle. Done saves, uploads and shares, and
				// stopping restarts the countdown.
				if (recordState == stateIdle) {
					Timber.i("录制开始准备倒计时 mRecordCountdown");
					//进入倒计时
					setState(stateCountdown);
				} else if (recordState == stateCountdown) {
					Timber.i("录制开始倒计时 mRecordStart");
					//当前在倒计时页面点击后进入  取消后的页面
					setState(stateIdle);
				} else if (recordState == stateRecording) {
					Timber.i("录制进行中->录制停止 mRecordStop");
					//正在录制时点击后进入 录制停止  此时视频录制将被停止
					setState(stateStopping);
				} else if (recordState == stateDone) {
					//=======================以下是 录制完的响应动作
					mWrapTopTitle.setVisibility(View.GONE);
					// The loop is muted, not stopped, so the video keeps playing behind the share
					// popup.
					if (previewPlayer != null && previewPlayer.isPlaying()) {
						// 分享时静音视频预览的音频
						previewPlayer.setVolume(0, 0);
					}
					// --------------------------------保存到相册-----S-------------
					try {
						// Copies the raw video to a camera mp4 file and registers it with
						// MediaStore. Any failure is only logged and the upload still runs.
						File videoFile = StorageUtils.getCameraVideoFile("mp4");

						StorageUtils.copyFile(rawVideoFile.getAbsolutePath(), videoFile);
						ContentValues values = new ContentValues(3);
						values.put(MediaStore.Video.Media.TITLE, "Sampleapp作品 - " + soundRecObj.title);
						values.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
						values.put(MediaStore.Images.Media.DATA, videoFile.getAbsolutePath());

						Uri uri = getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
						Timber.d("保存到相册: %s %s", videoFile, uri);
					} catch (Exception caught) {
						Timber.d(caught, "保存文件到相册失败");
					}
					// -------------------------------保存到相册----E-------------------
					//--------------显示 录制完的 分享窗口--------
					WorksRecProgressController controller = new WorksRecProgressController(this);
					resultPopupWindow = DialogHelper.createSharePopup(this, controller,
							new WorksRecRetryClickListener(this, controller),
							new WorksRecPopupDismissClickListener(this), this);
					resultPopupWindow.setOnDismissListener(new WorksRecPopupDismissListener(this));
					// 上传视频
					uploadWork(controller);
				} else if (recordState == stateStopping) {
					Timber.i("录制被用户停止 mRecordCountdown");
					setState(stateCountdown);
				}
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.act_sound_rec);
		try {
			IntentFilter phoneFilter = new IntentFilter();
			phoneFilter.addAction(TelephonyManager.ACTION_PHONE_STATE_CHANGED);
			// A failed registration is swallowed, and the screen then works without phone-state
			// handling.
			registerReceiver(phoneStateReceiver, phoneFilter);
		} catch (Exception e) {
		}
		recordProgress = (ProgressBar) findViewById(R.id.recorder_time_pb);
		cameraHelper = new CameraHelper();
		// Without extras the screen exits at once. With them, the countdown overlay is made a
		// square of screen width, for example 1080×1080 on a screen 1080 pixels wide.
		Bundle extras = this.getIntent().getExtras();
		if (extras != null) {

			soundRecObj = (SoundtrackItem) extras.getSerializable("sound_rec_obj");
			soundRecFilePath = extras.getString("sound_rec_file");

			// Created in onCreate, so it is bound to the UI thread's looper.
			mainHandler = new Handler();
			mCountDownWrap.setLayoutParams(new RelativeLayout.LayoutParams(ScreenUtils.getScreenWidth(this), ScreenUtils.getScreenWidth(this)));
			mPreview.setPreviewListener(new CameraTextureListener(this));
			// 初始化事件 为了打开摄像
			setState(stateIdle);
		} else {
			exitActivity();
		}
	}

	@Override
	protected void onDestroy() {
		// Each release step is inside a catch-all, so super.onDestroy is always reached even if a
		// release throws.
		unregisterReceiver(phoneStateReceiver);
		if (resultPopupWindow != null && resultPopupWindow.isShowing()) {
			resultPopupWindow.dismiss();
		}
		try {
			//==== 取消倒计时时候的刷新
			if (countdownTimer != null) {
				countdownTimer.cancel();
				countdownTimer = null;
			}
			//==== 摄像机的 关闭
			if (cameraHelper != null) {
				cameraHelper.releaseCamera();
			}
			//==== 录制机  的取消 释放
			if (mediaRecorder != null) {
				mediaRecorder.release();
				mediaRecorder = null;
			}
			//==== 播放器  的  关闭 释放
			if (previewPlayer != null) {
				previewPlayer.release();
				previewPlayer = null;
			}
			if (recordTimer != null) {
				recordTimer.cancel();
				recordTimer = null;
			}
			//关闭音频播放
			if (mAudioPlayer != null) {
				mAudioPlayer.release();
				mAudioPlayer = null;
			}
			// Unbinding views comes last because the steps above may still touch them.
			ButterKnife.reset(this);
		} catch (Throwable e) {
		}
		super.onDestroy();
	}

	@Override
	public void onDismiss() {
		exitActivity();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
			case KeyEvent.KEYCODE_BACK:
				// While the confirm popup shows, back is consumed and nothing happens. The result
				// popup exits, the done screen returns to the camera, and in any other case the
				// recorder is released and the screen closes.
				if (confirmPopupWindow != null && confirmPopupWindow.isShowing()) {
					// 确认窗口显示时不处理
				} else if (resultPopupWindow != null && resultPopupWindow.isShowing()) {
					exitWithAnimation();
				} else if (recordState == stateDone) {
					releaseRecorder();
					setState(stateIdle);
					mPreview.setPreviewListener(new CameraTextureListener(this));
				} else {

					exitActivity();
				}
				return true;
		}
		// Only the back key is handled here; other keys return false.
		return false;
	}

	/**
	 * 微博分享的回调
	 */
	@Override
	public void onResponse(BaseResponse baseResp) {
		// Codes 0, 1 and 2 show the success, cancelled and failed toasts; any other code shows
		// nothing.
		switch (baseResp.errCode) {
			case 0:
				Toast.makeText(this, R.string.weibosdk_demo_toast_share_success, Toast.LENGTH_SHORT).show();
				break;
			case 1:
				Toast.makeText(this, R.string.weibosdk_demo_toast_share_canceled, Toast.LENGTH_SHORT).show();
				break;
			case 2:
				Toast.makeText(this, R.string.weibosdk_demo_toast_share_failed, Toast.LENGTH_SHORT).show();
				break;
		}
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		// Closes the Weibo share popup that onWeibo left open.
		if (sharePopupWindow != null && sharePopupWindow.isShowing()) {
			sharePopupWindow.dismiss();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (confirmPopupWindow != null && confirmPopupWindow.isShowing()) {

		} else {
			// The done screen replays its video only if a player exists; playPreview releases the
			// old player before creating a new one.
			if (recordState == stateDone && previewPlayer != null) {
				playPreview(rawVideoFile);
			}
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Leaving the screen cancels a countdown and stops a recording, but does nothing while the
		// confirm popup shows.
		if (recordState == stateCountdown) {
			setState(stateIdle);
		} else if (confirmPopupWindow != null && confirmPopupWindow.isShowing()) {

		} else {
			if (recordState == stateRecording) {
				setState(stateStopping);
			} else {
				if (countdownPopupWindow != null && countdownPopupWindow.isShowing()) {
					countdownPopupWindow.dismiss();
				}
				if (recordState == stateDone) {
					if (previewPlayer != null && previewPlayer.isPlaying()) {
						// Stop and reset keep the player object non-null, so onResume's check
						// passes and the preview is replayed on return.
						previewPlayer.stop();
						previewPlayer.reset();
					}
				}
				if (shareDialog != null && shareDialog.isShowing()) {
					shareDialog.dismiss();
					shareDialog = null;
				}
			}
		}
	}

	/**
	 * Created with the activity, so it already exists when onCreate registers it and onDestroy
	 * unregisters it.
	 */
	private BroadcastReceiver phoneStateReceiver = new WorksRecReceiver(this);
}

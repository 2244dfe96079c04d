/*
 * Plays a local video file on a SurfaceView through the Player singleton, with most of its calls
 * taking an integer port that startPlay obtains. The controller holds that port, a state code (0
 * stopped, 2 playing, 4 paused) and the caller's ResultCallback. startPlay hands this object to
 * the player for its file-reference, play-end and display callbacks; the first displayed frame
 * then sets the state to playing and reports success. Sound, pause, resume, window, duration, seek
 * and played-time calls fail while the port is -1, and stopVideo releases the port and resets all
 * three fields. capture checks storage and play state, takes the current frame as JPEG and writes
 * it to a file.
 */
package com.hikvision.sdk.net.live;

import android.text.TextUtils;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.hikvision.sdk.net.callback.ResultCallback;
import com.hikvision.sdk.util.SdkLogger;
import com.hikvision.sdk.util.StorageUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;

import org.VelsaRix.PlayM4.Player;
import org.VelsaRix.PlayM4.PlayerCallBack;

/**
 * 本地视频流回放控制类
 */
public class PlaybackController 
		implements PlayerCallBack.PlayerDisplayCB,
		PlayerCallBack.PlayerFileRefCB,PlayerCallBack.PlayerPlayEndCB {
	/**
	 * Stored by startPlay once its argument and state checks pass, and cleared by stopVideo.
	 */
	private ResultCallback playCallback; 
    /**
     * -1 means no open playback; every control method except startPlay and capture checks it
     * first.
     */
    private int playerPort = -1; // 播放库端口号 
    /**
     * The file from the latest capture; createPictureFile sets it, and it is nulled when creating
     * or writing fails.
     */
    private File outputFile;
    // 抓拍所需的最小剩余空间(256MB)
    private int minFreeSpace = 256 * 1024 * 1024;
    // 播放状态：0-停止，2-播放中，4-暂停
    private int playState;
    
    /**
     * The port already starts at -1, so control calls fail until startPlay succeeds.
     */
    public PlaybackController() {
        playState = 0;
    }

   /**
    * 播放本地视频
    *@param videoPath 录像文件路径
    */
    public void startPlay(String videoPath, SurfaceView surfaceView, ResultCallback playCallback){
        // Early rejections report onFailure to the callback passed in but do not store it.
        if (TextUtils.isEmpty(videoPath) || surfaceView == null) {
            SdkLogger.error("-->playVideo fail! videoPath or surfaceHolder is null");

            if(playCallback != null){
            	playCallback.onFailure();
            }
            return;
        }
        // A new start is refused only in state 2; a paused or stopped controller that still holds
        // a port is torn down by stopVideo below first.
        if (playState == 2) {
            SdkLogger.error("-->处于播放状态无法再次开始回放");
            if(playCallback != null){
            	playCallback.onFailure();
            }
            return;
        }
        if (-1 != playerPort) {
            stopVideo();
        }
        // Stored before any Player call and left set even if a later step fails.
        this.playCallback = playCallback;
        // The returned value becomes the playback port; -1 is treated as failure.
        int normalPlayerPort = Player.a().b();
        // 端口号
        if (-1 == normalPlayerPort) { 
            SdkLogger.error("playVideo fail! Player getPort is -1");
            if(playCallback != null){
            	playCallback.onFailure();
            }
            return;        
        }    
        // 设置文件索引回调
        if (!Player.a().a(normalPlayerPort, (PlayerCallBack.PlayerFileRefCB) this)) {
            SdkLogger.error("playVideo failed! Port="+ normalPlayerPort +
            		" ,setFileRefCB() ErrorCode is = "
                    + Player.a().d(normalPlayerPort) );
            
            Player.a().a(normalPlayerPort);
            if(playCallback != null){
            	playCallback.onFailure();
            }
            return;
        } 
        
        // 设置播放结束回调
        if (!Player.a().a(normalPlayerPort, (PlayerCallBack.PlayerPlayEndCB) this)) {
            SdkLogger.error("playVideo failed! Port=" + normalPlayerPort 
            		+ " ,setFileEndCB() ErrorCode is = "
                    + Player.a().d(normalPlayerPort));
            Player.a().a(normalPlayerPort);
            if(playCallback != null){
            	playCallback.onFailure();
            }
            return;
        }
                          
        // 打开文件
        if (!Player.a().a(normalPlayerPort, videoPath)) {
            SdkLogger.error("playVideo failed! Port=" + normalPlayerPort
            		+ " ,openFile() ErrorCode is = "
                    + Player.a().d(normalPlayerPort));
            Player.a().a(normalPlayerPort);
            if(playCallback != null){
            	playCallback.onFailure();
            }
            return;
        }
        
        // 设置显示回调
        if (!Player.a().a(normalPlayerPort, (PlayerCallBack.PlayerDisplayCB) this)) {
            SdkLogger.error("playVideo failed! Port=" + normalPlayerPort
            		+ " ,setDisplayCB() ErrorCode is = "
                    + Player.a().d(normalPlayerPort));
            Player.a().e(normalPlayerPort);
            Player.a().a(normalPlayerPort);
            
            if(playCallback != null){
            	playCallback.onFailure();
            }
            return;
        }
        
        // 开始播放
        if (!Player.a().a(normalPlayerPort, surfaceView.getHolder())){
            SdkLogger.error("playVideo failed! Port=" + normalPlayerPort
            		+ " ,play() ErrorCode is = "
                    + Player.a().d(normalPlayerPort));
            Player.a().e(normalPlayerPort);
            Player.a().a(normalPlayerPort);
            if(playCallback != null){
            	playCallback.onFailure();
            }
            return;
        }
        // The port is recorded only after all five steps succeed; success itself is reported later
        // by onDisplay, not here.
        this.playerPort = normalPlayerPort;
        SdkLogger.info("接下来将由：PlayerPort="+ playerPort +"给您播放本地录像视频");
    }

    /**
     * 声音处理
     * @param open 是否打开声音
     * @return boolean 是否打开声音 成功—true；fail = false
     */
    public boolean setSoundEnabled(boolean open){
    	int currentPlayerPort = playerPort;
        if (-1 == currentPlayerPort) {
            SdkLogger.error("Current PlayerPort is -1, openAudio invalid!");
            return false;
        }
        
        // Turning sound on passes the port; turning it off calls d() with no arguments, while
        // d(port) only feeds the logged error code.
        if (open) {
            if (!Player.a().f(currentPlayerPort)) {
                SdkLogger.error("playSound failed! Port="
                        + currentPlayerPort+ "，ErrorCode = "
                        + Player.a().d(currentPlayerPort));
                return false;
            }
        }else{
            if ( !Player.a().d()) {
                SdkLogger.error("stopSound failed! Port="
                        + currentPlayerPort+ "，ErrorCode = "
                        + Player.a().d(currentPlayerPort));
                return false;
            }
        }
        
        SdkLogger.info( "声音操作 success! playerPort="
                + currentPlayerPort );
        return true;
    }
    
    /**
     * @return boolean 播放暂停 true，fail-false
     */
    public boolean pause(){
    	int currentPlayerPort = playerPort;
        if (-1 == currentPlayerPort) {
            SdkLogger.error("Current PlayerPort is -1, pause invalid!");
            return false;
        }
        
        // Argument 1 here and 0 in resume; the state becomes 4 only when the call succeeds.
        if (!Player.a().b(currentPlayerPort, 1)) {
            SdkLogger.error("MediaPlayer pause fail! playerPort="
                 +currentPlayerPort+"pause() ErrorCode="
                 +Player.a().d(currentPlayerPort));
            return false;
        }
        
        SdkLogger.error("MediaPlayer pausing play! playerPort=" + currentPlayerPort);
        playState = 4;
        return true;
    }
    
    /**
     * @return boolean 回复播放 true，fail-false
     */
    public boolean resume(){
    	int currentPlayerPort = playerPort;
        if (-1 == currentPlayerPort) {
            SdkLogger.error("Current PlayerPort is -1, resume invalid!");
            return false;
        }
        
        if (!Player.a().b(currentPlayerPort, 0)) {
            SdkLogger.error("  resume fail! playerPort="
                 +currentPlayerPort+"resume() ErrorCode="
                 +Player.a().d(currentPlayerPort));
            return false;
        }
        
        // Setting state 2 here lets capture work right after resume, without waiting for the next
        // onDisplay.
        playState = 2;
        
        SdkLogger.info( "  resume play! playerPort="+currentPlayerPort );
        return true;
    }
    
    /**
     * 设置视频预览窗口
     * @param holder
     * @return boolean 窗口设置成功—true 否-false
     */
    public boolean setVideoWindow(SurfaceHolder holder){
    	int currentPlayerPort = playerPort;
        if (-1 == currentPlayerPort) {
            SdkLogger.error("Current PlayerPort is -1, setVideoWindow invalid!");
            return false;
        }
        
        // Passes 0 as the middle argument along with the new holder; the state does not change.
        if ( !Player.a().a(currentPlayerPort, 0, holder) ) {
            SdkLogger.error( "  setVideoWindow fail! playerPort="
                 +currentPlayerPort+"setVideoWindow() ErrorCode="
                 +Player.a().d(currentPlayerPort) );
            return false;
        }

        return true;
    }
    
    /**
     * 获取视频总时长
     * @return 回放视频总时长，失败返回-1
     */
    public long getTotalTime(){
    	long totalTime = -1;
    	int currentPlayerPort = playerPort;
        if (-1 == currentPlayerPort) {
            SdkLogger.error("Current PlayerPort is -1, getTotalTime invalid!");
            return totalTime;
        }
        
        // The assignment inside the condition keeps the library's value, so -1 from it is returned
        // as the failure value.
        if ( -1 == (totalTime = Player.a().j(currentPlayerPort)) ) {
            SdkLogger.error("MediaPlayer getTotalTime fail! playerPort="
                 +currentPlayerPort+"getFileTime() ErrorCode="
                 +Player.a().d(currentPlayerPort) );
        }
        
        return totalTime;
    }
    /**
     * 设置回放进度
     * @param proportion 进度百分比，范围是0~1.0 0表示0%，1和1.0表示100%
     * @return boolean 成功—true设置，fail-false
     */
    public boolean setPlaybackProgress(double proportion){
    	int currentPlayerPort = playerPort;
        if (-1 == currentPlayerPort) {
            SdkLogger.error("Current PlayerPort is -1, setPlayTime invalid!");
            return false;
        }
        
        // The duration is used only for validation. The call fails only when totalTime is negative
        // or totalTime × proportion truncates below zero, e.g. 100 × -0.02 = -2; a proportion
        // above 1.0 is not rejected.
        long totalTime = getTotalTime();
        if (totalTime < 0 || ((long)(totalTime * proportion)) < 0) {
            return false;
        }
        
        int totalFrames = Player.a().k(currentPlayerPort);
        // The seek target is a frame index truncated toward zero: 1500 frames at 0.4 gives frame
        // 600.
        int ulPos = (int)(totalFrames * proportion);
        if ( !Player.a().e(currentPlayerPort, ulPos) ) {
            SdkLogger.error("MediaPlayer setCurrentFrameNum fail! playerPort="
                 +currentPlayerPort+"setCurrentFrameNum() ErrorCode="
                 +Player.a().d(currentPlayerPort) );
            return false;
        }
        
        return true;
    }
    /**
     * 获得已播放时长（表现层用于进度轴显示和拖动进度）
     * @return 回放视频已播放时长，失败返回-1
     */
    public int getPlayedTime(){
    	int playedTime = -1;
        if (-1 == playerPort) {
            SdkLogger.error("Current PlayerPort is -1, getPlayedTime invalid!");
            return playedTime;
        }
        
        // The library's value is returned as it is, with no check of its own.
        playedTime = Player.a().m(playerPort);
        
        return playedTime;
    }

    /**
     * Nothing needs to happen here; the method exists to satisfy the file-reference callback
     * interface.
     */
    @Override
    public void onFileRefDone(int port) {
    	
    }

    @Override
    public void onPlayEnd(int port) {
        // Callbacks for any other port are ignored. Status 256 is sent before stopVideo, because
        // stopVideo clears playCallback.
        if (port == playerPort) {
			if(playCallback != null){
				// 播放结束状态
				playCallback.onStatus(256);
			}
			SdkLogger.info("PlayerPort=" + port +"的本地视频播放结束！");		
			// 播放结束后停止视频播放
			stopVideo();
		}
    }

    @Override
    public void onDisplay(int port, byte[] data, int dataLength, int width, int height,
						  int frameTime, int dataType, int reserved) {
    	// Runs for every displayed frame, but onSuccess(true) fires only while the state is not 2;
    	// setting 2 first stops later frames from repeating it.
    	if(port == playerPort && playCallback != null 
    			&& playState != 2){       	
    		this.playState = 2;
    		// 开始播放
	        playCallback.onSuccess(true);
	        SdkLogger.info("PlayerPort="+port +"正在为您播放本地视频中···········");
    	}
    }

    /** 
    * 停止视频播放
    */
    public void stopVideo() {
        // The three teardown calls run in order and each failure is only logged, so the fields
        // below are reset even when the library reports errors.
        int currentPlayerPort = playerPort; //取播放库的端口号给currentPlayerPort;
        if (-1 == currentPlayerPort) {
            SdkLogger.error("Current PlayerPort is -1, stopVideo invalid!");
            return;
        }
        
        // 停止播放
        if (!Player.a().c(currentPlayerPort)) {
            SdkLogger.error("stop() failed! 播放库端口号是" + currentPlayerPort
                    + ",mErrorCode is " + Player.a().d(currentPlayerPort));
        }
        // 关闭文件
        if (!Player.a().b(currentPlayerPort)) {
            SdkLogger.error("closeFile() failed! 播放库端口号是" + currentPlayerPort
                    + ",mErrorCode is " + Player.a().d(currentPlayerPort));
        }
        // 释放端口 
        if (!Player.a().a(currentPlayerPort)) {
            SdkLogger.error("MediaPlayer freePort() failed! 播放库端口号是"
                    + currentPlayerPort + ",mErrorCode is " + Player.a().d(currentPlayerPort));
        }

        SdkLogger.error( "播放库端口号：" +currentPlayerPort + "，释放成功" );
        this.playerPort = -1;   
        this.playState = 0;
        this.playCallback = null;
    }
    
    /**
     * 获取当前画面图片buffer
     * @return JPEG图片数据，失败返回空数组
     */
    private byte[] getPictureJpeg(){
    	// 图片数据
        byte[] pictureBuffer;
        // Every failure returns an empty array instead of null, which capture checks by length.
        if (-1 == playerPort) {
            SdkLogger.error( "Playback::getPictureOnJPEG()-->mPlayerPort is Unavailable" );
            return new byte[0];
        }
        
        // 图片大小
        int pictureSize = getPictureSize();
        if (pictureSize <= 0) {
            return new byte[0];
        }

        // An allocation failure for a large frame is caught and handled like any other failure.
        try {
            pictureBuffer = new byte[pictureSize];
        } catch ( OutOfMemoryError e ) {
            e.printStackTrace();
            return new byte[0];
        }
        // 获取缓冲区的JPEG图像
        Player.h size = new Player.h();
        if (!Player.a().b(playerPort, pictureBuffer, pictureSize, size)) {
            SdkLogger.error( "Playback::getPictureOnJPEG()-->" +
                    "getJPEG() return false，errorCode is P" 
                    + Player.a().d(playerPort) );
            return new byte[0];
        }
        if (size.a <= 0) {
            return new byte[0];
        }
        
        // 只取JPEG的有效数据
        ByteBuffer byteBuffer = ByteBuffer.wrap(pictureBuffer, 0, size.a);
        if (byteBuffer == null) {
            return new byte[0];
        }
        pictureBuffer = new byte[byteBuffer.remaining()];
        byteBuffer.get(pictureBuffer);
        return pictureBuffer;
    }
    
    /**
     * 取得当前画面的图片buffer的大小
     * @return 宽 * 高 * 3，小于等于0 则代表取得失败
     */
    private int getPictureSize() {
    	// 分辨率格式
        Player.h width = new Player.h();
        Player.h height = new Player.h();
        
        // On failure 0 is returned, which getPictureJpeg treats as failure; a zero width or height
        // has the same effect.
        if (!Player.a().a(playerPort, width, height)) {
            SdkLogger.error( "Playback::getPictureSize()-->" +
                    "getPictureSize() return false，errorCode is P" 
                    + Player.a().d(playerPort) );
            return 0;
        }
        return (width.a * height.a * 3);
    }
    
    /**
     * 抓拍
     * @param path 抓拍图片保存目录
     * @param fileName 图片文件名
     * @return int 抓拍成功返回1009，其它失败
     */
    public int capture(String path, String fileName){
        // 存储空间检测
        if (!StorageUtils.isExternalStorageAvailable()) {
            // Codes: 1005 no external storage, 1006 not enough free space, 1008 not playing or
            // frame or file failure, 1009 success.
            return 1005;
        }
        
        long availableSize = StorageUtils.getAvailableSize();
        // The limit is 256 × 1024 × 1024 = 268,435,456, and a value equal to it also counts as too
        // little.
        if (availableSize <= minFreeSpace) {
            // 空间不足
            return 1006;
        }
        
        // 不播放则不能抓拍
        if (2 != playState) {
            SdkLogger.error("Playback::capture()-->非播放状态不能抓拍");
            return 1008;
        }
        
        // 获取图片buffer
        byte[] pictureBuffer = getPictureJpeg();
        // An empty buffer covers every failure inside getPictureJpeg.
        if (0 == pictureBuffer.length) {
            SdkLogger.error("Playback::capture()-->pictureBuffer is null or length 0");
            return 1008;
        }
        
        // 创建输出文件
        if (!createPictureFile(path,fileName)) {
            SdkLogger.error("Playback::capture()-->createPictureFile() return false");
            return 1008;
        }
        
        // 写入buffer
        if (!writePictureToFile(pictureBuffer, pictureBuffer.length)) {
            // A failed write removes the file; writePictureToFile may already have deleted it and
            // nulled outputFile, and then this does nothing.
            deleteOutputFile();
            SdkLogger.error("Playback::capture()-->writePictureToFile() return false");
            return 1008;
        }

        return 1009;
    }

    /**
     * 删除创建的文件
     */
    private void deleteOutputFile() {
        try {
        	// Nulled after deleting, so a second call has nothing to delete.
        	if (null != outputFile) {
                outputFile.delete();
                outputFile = null;
            }
		} catch (Exception e) {
			e.printStackTrace();
		}
    }

    /**
     * 写入图片信息到文件
     * @param pictureBuffer
     * @param pictureSize
     * @return boolean true-成功，false失败
     */
    private boolean writePictureToFile(byte[] pictureBuffer, int pictureSize) {
        if (null == pictureBuffer || pictureSize <= 0 ) return false;
        if ( null == outputFile ) return false;

        try {
            // The file normally exists from createPictureFile; this check covers it being removed
            // in between.
            if(!outputFile.exists()){
                outputFile.createNewFile();
            }
            // Opening truncates earlier content, so a capture with an existing name replaces the
            // old picture; close runs in finally even when write throws.
            FileOutputStream out = new FileOutputStream(outputFile);
            try {
                out.write(pictureBuffer, 0, pictureSize);
                out.flush();
            } finally {
                out.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            // The partial file is deleted and the reference cleared, so a later deleteOutputFile
            // finds nothing.
            outputFile.delete();
            outputFile = null;
            return false;
        }

         return true;
    }

    /**
     * 创建本地图片文件
     * @param pictureSavePath
     * @param pictureName
     * @return boolean true-成功，false失败
     */
    private boolean createPictureFile(String pictureSavePath, String pictureName) {
        if (null == pictureSavePath
                || pictureName == null
                || pictureSavePath.equals("")
                || pictureName.equals("")) {
            return false;
        }

        // 确保目录存在
        String outputDir = ensureDirectory(pictureSavePath);
        // ensureDirectory returns "" for any failure, so an empty string means no usable
        // directory.
        if (outputDir.equals("")) {
            return false;
        }
        // 创建图片文件
        try {
            // An existing file with the same name is reused, not treated as an error.
            outputFile = new File( outputDir + File.separator + pictureName);
            if(!outputFile.exists()){
                outputFile.createNewFile();
            }       
        } catch (Exception e) {
            e.printStackTrace();
            outputFile = null;
            return false;
        }
        return true;
    }

    /**
     * 确保目录存在，如果不存在则创建目录
     * @param path
     * @return 创建成功-返回目录绝对路径，否则返回空""
     */
    private String ensureDirectory( String path ) {
        if(null == path || path.equals("")){
            return "";
        }        

        String ensuredDirPath = "";
    	try {
    		File directory = new File( path );
            if (!directory.exists()) {
            	// mkdirs also returns false when the directory appeared meanwhile; the isDirectory
            	// check still accepts that case.
            	if (!directory.mkdirs() && !directory.isDirectory()) {
            		return "";
            	}
            }
            // If anything above throws, ensuredDirPath keeps its initial "" and the caller sees
            // failure.
            ensuredDirPath = directory.getAbsolutePath();
		} catch (Exception e) {
			e.printStackTrace();
		}

        return ensuredDirPath;
    }
}

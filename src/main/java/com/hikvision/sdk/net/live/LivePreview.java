/*
 * Plays one RTSP live stream into a SurfaceView and adds snapshots, local recording, audio on/off
 * and digital zoom on top of it. startLive creates an RTSP engine whose callback first receives a
 * header chunk, which opens a player port and is kept in streamHead, and then stream chunks, which
 * are fed to that port and, while recording, appended to a file. playState goes from 0 to 1 when
 * startLive succeeds, from 1 to 2 when DisplayCallback sees a shown frame, and back to 0 in
 * stopLive. setRtspInfo has to be called before startLive, and capture, startRecord, the audio
 * calls and setDisplayRegion only act in state 2.
 */
package com.hikvision.sdk.net.live;

import android.os.SystemClock;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.dalsabex.mcrsdk.rtsp.RtspClient;
import com.dalsabex.mcrsdk.rtsp.RtspClientCallback;
import com.hikvision.sdk.net.bean.Region;
import com.hikvision.sdk.net.callback.ResultCallback;
import com.hikvision.sdk.util.SdkLogger;
import com.hikvision.sdk.util.StorageUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;

import org.VelsaRix.PlayM4.Player;
import org.VelsaRix.PlayM4.PlayerCallBack;

/**
 * 类用途：该类负责实时预览，抽象单路实时预览功能；
 */
public class LivePreview {
    /**
     * Exact copy of the latest header chunk, allocated to its length so array() later yields
     * exactly those bytes; startRecord writes it at the start of every record file and fails while
     * it is still null.
     */
    private ByteBuffer streamHead; // RTSP回调的RTP码流头
    
    /**
     * Written only by the constructor and stopLive (0), the end of a successful startLive (1) and
     * DisplayCallback (2).
     */
    private int playState = 0;     //实时流播放状态：0 初始化，1 已开始取流，2 正在显示
    private String rtspUrl = null;          //RTSP取流地址
    private String userName = "";           //用户名
    private String password = "";           //用户名密码
    private SurfaceView surfaceView = null; //视频显示控件

    /**
     * -1 means no engine is held. stopLive releases the engine and then resets this field.
     */
    private int rtspEngineId = -1;
    /**
     * -1 means no player port is held. Only closePlayer and a failed open set it back.
     */
    private int playerPort = -1;            //播放库通道号

    /***************实时预览可控功能________begin***************/
    private boolean recording = false;         //录像状态
    /**
     * Set by createRecordFile and cleared by deleteRecordFile or stopRecord; writeRecordData
     * writes nothing while it is null.
     */
    private File recordFile = null;                //本地录像文件
    private FileOutputStream recordStream = null;
    /**
     * Counts automatic restarts after message code 258: restarts happen at counts 0, 1, 2 and 3,
     * so the fifth 258 in a row only resets it to 0 and the sixth restarts again.
     */
    private int reconnectCount = 0;
    /**
     * 256 * 1024 * 1024 = 268,435,456 bytes; capture and startRecord need strictly more than this
     * free, so exactly this much is refused.
     */
    private int minFreeSpace = 256 * 1024 * 1024;  //最小可用空间
    /***************实时预览可控功能________end****************/
    private File captureFile = null;               //本地抓拍文件
    
    public LivePreview() {
        this.playState = 0;
    }

    /**
     * 设置RTSP取流地址、用户名、密码
     * 
     * @param url
     * @param username
     * @param password
     */
    public void setRtspInfo(String url, String username, String password) {
        this.rtspUrl = url;
        this.userName = username;
        this.password = password;
    }

    /**
     * 获取当前预览状态
     * 
     * @return
     */
    public int getPlayState() {
        return playState;
    }

    /**
     * 开始实时预览
     * 
     * @param svLive
     * @param callback
     */
    public void startLive(final SurfaceView svLive, final ResultCallback callback) {
        // A null view is rejected before the field is overwritten, so surfaceView keeps any
        // earlier view.
        if (null == svLive) {
            SdkLogger.error("Live::startLive()-->surfaceView为空");

            callback.onFailure();
            return;
        } else {
            this.surfaceView = svLive;
        }

        // 已开始取流则返回
        if (0 != this.playState) {
            // The reconnect path in onMessageCallBack calls stopLive first, which puts playState
            // back to 0 so this check lets the restart through.
            SdkLogger.error("Live::startLive()-->处于播放状态无法再次开始预览");

            callback.onFailure();
            return;
        }

        // 1、创建RTSP连接
        this.rtspEngineId = RtspClient.a()
                .createRtspClientEngine(new RtspClientCallback() {
                    // Dispatches on dataType: 1 is handled as the stream header and every other
                    // value as stream data; an empty or null chunk of either kind only reports
                    // failure.
                    @Override
                    public void onDataCallBack(int engineId, int dataType,
                            byte[] dataArray, int length, int frameType,
                            int frameRate, int timeStamp) {
                        switch (dataType) {
                        // Each header chunk reopens the player through startPlayer, which first
                        // closes any port left from an earlier header.
                        case 1: // RTP封装头
                            if (dataArray == null || length == 0) {
                                SdkLogger.error("Live::onDataCallBack()-->data为空或length为零");

                                callback.onFailure();
                            } else {
                                // 2、开始播放
                                if (!startPlayer(dataArray, length)) {
                                    SdkLogger.error("Live::onDataCallBack()-->开启播放库失败");

                                    // On this path streamHead keeps the header from an earlier
                                    // successful start, if there was one.
                                    callback.onFailure();
                                    break;
                                } else {
                                    // 2.1保存RTP封装头
                                    streamHead = ByteBuffer.allocate(length);
                                    // Byte-by-byte copy into the exactly sized buffer, so the
                                    // header survives after the engine reuses dataArray.
                                    for (int i = 0; i < length; i++) {
                                        streamHead.put(dataArray[i]);
                                    }
                                }
                            }
                            break;
                        default:// 实时流数据
                            if (dataArray == null || length == 0) {
                                SdkLogger.error("Live::onDataCallBack()-->data为空或length为零");

                                callback.onFailure();
                            } else {
                                // A chunk the player refuses is dropped after a 10 ms pause: it is
                                // neither retried nor recorded.
                                if (!Player.a().a(playerPort, dataArray, length)) {
                                    // 输入流数据输入失败，延时10ms
                                    SystemClock.sleep(10);
                                    break;
                                } else {
                                    // 3、录像
                                    if (recording) {
                                        // Only chunks the player accepted are recorded; a failed
                                        // write ends recording through stopRecord, which closes
                                        // the stream, so later chunks are not attempted.
                                        if (!writeRecordData(dataArray, length)) {
                                            SdkLogger.error("Live::onDataCallBack()-->writeRecordData return false");
                                            stopRecord();
                                        }
                                    }

                                    break;
                                }
                            }
                            break;
                        }
                    }

                    // Error code 258 tears the preview down and starts it again on the same
                    // surfaceView and callback; every code, 258 included, is then passed on to
                    // onStatus.
                    @Override
                    public void onMessageCallBack(int engineId,
                            int errorCode, int frameType, int frameRate,
                            int timeStamp) {
                        if (errorCode == 258) {
                            // RTSP连接异常，停止并重新启动预览
                            stopLive();

                            SdkLogger.error("Live::onMessageCallBack()-->RTSP 连接异常");

                            // Trace: counts 0 to 3 each restart and increment, so after four
                            // restarts a fifth 258 only logs and resets the counter, leaving the
                            // preview stopped.
                            if (reconnectCount > 3) {
                                SdkLogger.error("Live::onMessageCallBack()-->RTSP 连接超过3次");

                                reconnectCount = 0;
                            } else {
                                startLive(surfaceView, callback);
                                reconnectCount++;
                            }
                        }

                        // Reached after any restart, so the caller sees the status after startLive
                        // has already reported its own success or failure.
                        callback.onStatus(errorCode);
                    }
                }, 3);

        // A negative id means no engine was made; nothing else has been allocated yet, so
        // returning leaves playState at 0.
        if (this.rtspEngineId < 0) {
            SdkLogger.error("Live::startLive()-->createRtspClientEngine:"
                    + "errorCode is R:" + RtspClient.a().getLastError());

            callback.onFailure();
            return;
        } else {
            // 2、开始Rtsp实时流转发
            if (!RtspClient.a().startRtspProc(this.rtspEngineId,
                    this.rtspUrl, this.userName, this.password)) {
                // The engine is released here because startRtspProc failed; playState stays 0 so
                // startLive can be called again.
                RtspClient.a().releaseRtspClientEngineer(this.rtspEngineId);

                SdkLogger.error("Live::startLive()-->startRtspProc:"
                        + "errorCode is R:" + RtspClient.a().getLastError());

                callback.onFailure();
                return;
            }
        }

        // 播放状态更新
        this.playState = 1;
        
        // Success is reported at state 1, before any frame is shown; callers must wait for state 2
        // before capture, recording, audio or zoom.
        callback.onSuccess(true);
    }

    /**
     * Synchronized with stopRecord, so the stream cannot be closed in the middle of a write. Opens
     * the stream lazily if it is still null and returns false on null data, zero length, no record
     * file or any exception, after which the data callback stops recording.
     */
    private synchronized boolean writeRecordData(byte[] dataArray, int length) {
        boolean ret = false;

        if (dataArray != null && length > 0 && this.recordFile != null) {
            try {
                if (this.recordStream == null) {
                    this.recordStream = new FileOutputStream(this.recordFile);
                }

                this.recordStream.write(dataArray, 0, length);

                ret = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return ret;
    }

    /**
     * Goes through port request, stream mode, open stream, display callback and surface binding in
     * an else-if chain, so the first failure stops the chain; true is returned only when all five
     * steps succeed.
     */
    private boolean startPlayer(byte[] dataArray, int length) {
        boolean ret = false;

        // Closing first keeps repeated header chunks from holding more than one port.
        if (-1 != this.playerPort) {
            closePlayer();
        }

        if (dataArray == null || length == 0) {
            SdkLogger.error("Live::startPlayer()-->data为空或length为零");

            return ret;
        }
        // 1、获取可用的播放库端口号
        this.playerPort = Player.a().b();
        // -1 means no port was handed out, so there is nothing to free.
        if (-1 == this.playerPort) {
            SdkLogger.error("Live::startPlayer()-->mPlayerPort为-1");
            
        } // 2、设置播放库模式
        else if (!Player.a().c(this.playerPort, 0)) {
            SdkLogger.error("Live::startPlayer()-->setStreamOpenMode failed! errorCode is P"
                            + Player.a().d(this.playerPort));

            // Freed here because the port was only just obtained; failures in the later steps
            // leave playerPort set, and closePlayer in stopLive or the next startPlayer releases
            // it.
            Player.a().a(this.playerPort);
            this.playerPort = -1;
            
        } // 3、打开流
        else if (!Player.a().a(this.playerPort, dataArray, length,
                2097152)) {
            SdkLogger.error("Live::startPlayer()-->openStream failed!Port: "
                    + this.playerPort + "ErrorCode is P "
                    + Player.a().d(this.playerPort));

        } // 4、设置显示回调
        else if(!Player.a().a(this.playerPort, new DisplayCallback())){
        	 SdkLogger.error("Live::startPlayer()-->setDisplayCB() failed errorCode is P"
                     + Player.a().d(this.playerPort));
        } else {
            // 5、设置视频显示控件
            SurfaceHolder svHolder = surfaceView.getHolder();
            // surfaceView is the view stored by startLive; a reconnect passes that same view back
            // in.
            if (null == svHolder) {
                SdkLogger.error("Live::startPlayer()-->surfaceHolder为空");    
            }else if (!Player.a().a(this.playerPort, svHolder)) {
                SdkLogger.error("Live::startPlayer()-->paly failed!Port: "
                                + this.playerPort + "PlayView Surface: "
                                + svHolder + "errorCode is P"
                                + Player.a().d(this.playerPort));
                
            } else {
                ret = true;
            }
        }

        return ret;
    }

    /**
     * 停止实时预览
     * 
     * @return
     */
    public boolean stopLive() {
        // Returns false only when called in state 0; otherwise the teardown steps always run and
        // it returns true.
        boolean ret = false;

        // 初始化状态返回
        if (0 == this.playState) {
            SdkLogger.error("Live::stopLive()-->初始化阶段无需停止");
        } else {
            // 1、停止录像
            if (this.recording) {
                // stopRecord flushes and closes the record stream before the RTSP engine and the
                // player are released.
                stopRecord();
                this.recording = false;
            }

            // 2、停止RTSP转发
            if (-1 != this.rtspEngineId) {
                // The id is reset to -1 afterwards so a second stopLive does not release the same
                // engine again.
                RtspClient.a().stopRtspProc(this.rtspEngineId);
                RtspClient.a().releaseRtspClientEngineer(this.rtspEngineId);

                this.rtspEngineId = -1;
            }

            // 3、释放解码库
            closePlayer();

            ret = true;

            // 播放状态更新
            this.playState = 0;
        }
        return ret;
    }

    /**
     * Does nothing when no port is held. The three release calls are each tried even if an earlier
     * one fails, and the port is marked free afterwards either way.
     */
    private void closePlayer() {
        if (-1 != this.playerPort) {
            // 1、关闭解码线程
            if (!Player.a().c(this.playerPort)) {
                SdkLogger.error("Live::closePlayer()-->stop failed! errorCode is P"
                                + Player.a().d(this.playerPort));
            }

            // 2、关闭输入流
            if (!Player.a().e(this.playerPort)) {
                SdkLogger.error("Live::closePlayer()-->closeStream failed! errorCode is P"
                                + Player.a().d(this.playerPort));
            }

            // 3、释放播放库
            if (!Player.a().a(this.playerPort)) {
                SdkLogger.error("Live::closePlayer()-->freePort failed! errorCode is P"
                                + Player.a().d(this.playerPort));
            }
            this.playerPort = -1;
        }
    }
    
    /**
     * 图像抓拍
     * 
     * @param pictureDir
     * @param pictureName
     * @return
     */
    public int capture(String pictureDir, String pictureName)
    {
        // Returns 1004 without external storage, 1005 when free space is at or below minFreeSpace,
        // 1007 once the JPEG is written, and 1006 for every other failure.
        int ret = 1006;

        // 1、检查存储卡是否可用
        if (!StorageUtils.isExternalStorageAvailable())
        {
            ret = 1004;
            return ret;
        }

        // 2、检查存储卡可用空间
        if (StorageUtils.getAvailableSize() <= this.minFreeSpace)
        {
            ret = 1005;
            return ret;
        }

        // 3、验证播放库播放状态
        if (2 != this.playState)
        {
            SdkLogger.error("Live::capture()-->非播放状态不能抓拍");
            return ret;
        }

        // 4、获取图片流数据
        byte[] pictureBuffer = this.getJpegPicture();
        // getJpegPicture never returns null, so in practice only the length test decides here.
        if (pictureBuffer == null || pictureBuffer.length == 0)
        {
            SdkLogger.error("Live::capture()-->pictureBuffer is null or length 0");
        }
        else
        {
            // 5、创建图像文件
            if (!this.createPictureFile(pictureDir, pictureName))
            {
                SdkLogger.error("Live::capture()-->createPictureFile() return false");
            }
            else
            {
                // 6、文件写入
                if (!this.writePictureToFile(pictureBuffer, pictureBuffer.length))
                {
                    // 文件删除
                    this.deleteCaptureFile();
                    // writePictureToFile may already have deleted the file and cleared
                    // captureFile, in which case deleteCaptureFile stops at its null check.
                    SdkLogger.error("Live::capture()-->writePictureToFile() return false");
                }
                else
                {
                    // The only path that reports success: both the buffer and the file write
                    // succeeded.
                    ret = 1007;
                }
            }
        }

        return ret;
    }
    /**
     * The finally block also runs after the early return, so captureFile is null on every exit.
     */
    private void deleteCaptureFile()
    {
        try
        {
            if (null == this.captureFile)
            {
                return;
            }

            this.captureFile.delete();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            this.captureFile = null;
        }
    }
    /**
     * Opens a new FileOutputStream for each capture, which truncates an existing file of that
     * name. The inner finally closes the stream even when write throws; the outer catch then
     * deletes the file and clears captureFile.
     */
    private boolean writePictureToFile(byte[] pictureBuffer, int length)
    {
        boolean ret = false;

        // capture passes pictureBuffer.length as length, so the size condition holds on that
        // path.
        if (pictureBuffer != null
                && length > 0
                && pictureBuffer.length <= length
                && this.captureFile != null)
        {
            try
            {
                // 检查文件存在
                if (!this.captureFile.exists())
                {
                    this.captureFile.createNewFile();
                }

                FileOutputStream outputStream = new FileOutputStream(captureFile);

                try
                {
                    outputStream.write(pictureBuffer, 0, length);
                    outputStream.flush();
                }
                finally
                {
                    outputStream.close();
                }

                ret = true;
            }
            catch (Exception e)
            {
                e.printStackTrace();

                this.captureFile.delete();
                this.captureFile = null;
            }
        }

        return ret;
    }

    /**
     * Rejects a null or empty directory or name, makes sure the directory exists, creates the file
     * if absent and keeps it in captureFile; an existing file is reused and overwritten later.
     */
    private boolean createPictureFile(String pictureDir, String pictureName)
    {
        boolean ret = false;

        if (pictureDir != null
                && pictureName != null
                && !pictureDir.equals("")
                && !pictureName.equals(""))
        {
            // 确保文件目录存在，没有则创建
            String dirPath = this.ensureDirectory(pictureDir);
            // An empty string from ensureDirectory means the argument was empty or File handling
            // threw.
            if (!dirPath.equals(""))
            {
                try
                {
                    // 创建本地图片文件
                    this.captureFile = new File(dirPath + File.separator + pictureName);

                    // 文件创建
                    if (!this.captureFile.exists())
                    {
                        this.captureFile.createNewFile();
                    }

                    ret = true;
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                    this.captureFile = null;
                }
            }
        }

        return ret;
    }

    /**
     * Returns "" for a null or empty argument or when the File calls throw, and otherwise the
     * absolute path of the directory.
     */
    private String ensureDirectory(String directory)
    {
        String ret = "";

        if (directory == null || directory.equals(""))
        {
            return ret;
        }

        File directoryFile;
        try
        {
            directoryFile = new File(directory);

            if (!directoryFile.exists())
            {
                directoryFile.mkdirs();
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return ret;
        }

        ret = directoryFile.getAbsolutePath();

        return ret;
    }
    /**
     * Sizes a buffer at width * height * 3, has the player fill it, and then copies out only the
     * reported number of valid bytes.
     */
    private byte[] getJpegPicture()
    {
        byte[] retPictureBuffer = null;

        // Every failure path returns an empty array and none returns null, so capture only has to
        // test the length.
        if (-1 == this.playerPort)
        {
            SdkLogger.error("Live::getPictureOnJPEG()-->mPlayerPort is Unavailable");

            retPictureBuffer = new byte[0];
            return retPictureBuffer;
        }

        // 获取图片大小
        int pictureSize = this.getPictureSize();
        if (pictureSize <= 0)
        {
            retPictureBuffer = new byte[0];
            return retPictureBuffer;
        }

        try
        {
            // 根据图片大小，实例化缓存区对象
            retPictureBuffer = new byte[pictureSize];
        }
        catch (OutOfMemoryError error)
        {
            // A very large frame size can exhaust memory; that is turned into the same empty
            // result as the other failures.
            error.printStackTrace();

            retPictureBuffer = new byte[0];
            return retPictureBuffer;
        }

        // 根据播放句柄获取当前静态图片，其中h代表int型数值
        Player.h pictureLength = new Player.h();
        // pictureLength.a is afterwards taken as the count of valid bytes in retPictureBuffer.
        if (!Player.a().b(this.playerPort, retPictureBuffer,
                pictureSize, pictureLength))
        {
            SdkLogger.error("Live::getPictureOnJPEG()-->getJPEG() return false，"
                            + "errorCode is P"
                            + Player.a().d(this.playerPort));

            retPictureBuffer = new byte[0];
            return retPictureBuffer;
        }

        if (pictureLength.a <= 0)
        {
            // 如果获取的数据大小为0，则返回空数组
            retPictureBuffer = new byte[0];
            return retPictureBuffer;
        }

        // Trim example: a 6,220,800-byte buffer with pictureLength.a = 180,000 yields remaining()
        // = 180,000, so a 180,000-byte array holding the first bytes is returned.
        ByteBuffer buffer = ByteBuffer.wrap(retPictureBuffer, 0,
                pictureLength.a);

        if (null == buffer)
        {
            retPictureBuffer = new byte[0];
            return retPictureBuffer;
        }

        // 只取JPEG数据的有效部分
        retPictureBuffer = new byte[buffer.remaining()];
        buffer.get(retPictureBuffer);

        return retPictureBuffer;
    }

    /**
     * Returns 0 when the size query fails. Example: 1920 × 1080 gives 1920 * 1080 * 3 = 6,220,800
     * bytes, used as the upper bound for the JPEG buffer.
     */
    private int getPictureSize()
    {
        int picSize = 0;

        // 根据播放句柄获取当前画面的宽高，其中h代表int型数值
        Player.h imageWidth = new Player.h();
        Player.h imageHeight = new Player.h();
        if (!Player.a().a(this.playerPort, imageWidth, imageHeight))
        {
            SdkLogger.error("Live::getPictureSize()-->getPictureSize() return false，"
                            + "errorCode is P"
                            + Player.a().d(this.playerPort));
            return picSize;
        }

        picSize = imageWidth.a * imageHeight.a * 3;

        return picSize;
    }

    /**
     * 开启音频
     * 
     * @return
     */
    public boolean startAudio() {
        // 状态验证
        boolean isOk = false;
        // Only state 2 is accepted, and by then playerPort holds the port opened for the current
        // stream.
        if (2 != this.playState) {
            SdkLogger.error("Live::startAudio()-->非播放状态不能开启音频");
        } else {
            // 开启音频
            isOk = Player.a().f(this.playerPort);
        }

        return isOk;
    }

    /**
     * 停止音频
     * 
     * @return
     */
    public boolean stopAudio() {
        // 状态验证
        boolean isOk = false;
        // Same state 2 rule as startAudio; anything else returns false without calling the player.
        if (2 != this.playState) {
            SdkLogger.error("Live::stopAudio()-->非播放状态不能关闭音频");
        } else {
            // 关闭音频
            isOk = Player.a().d();
        }

        return isOk;
    }

    /**
     * 开始录像
     * 
     * @param recordFileDir
     * @param recordFileName
     * @return
     */
    public int startRecord(String recordFileDir, String recordFileName) 
    {
        // Returns 1004 without storage, 1005 when space is too low, 1009 on success and 1008 for
        // every other failure.
        int ret = 1008;
        // 1、检查存储卡是否可用
        if (!StorageUtils.isExternalStorageAvailable())
        {
            ret = 1004;
            return ret;
        }

        // 2、检查存储卡可用空间
        if (StorageUtils.getAvailableSize() <= this.minFreeSpace)
        {
            ret = 1005;
            return ret;
        }

        // 3、验证播放库播放状态
        if (2 != this.playState)
        {
            SdkLogger.error("Live::startRecord()-->非播放状态不能录像");
            return ret;
        }

        // Ends any running recording before a new file is picked, so writes never go to two files.
        this.stopRecord();

        // 4、创建相应的录像目录
        if (!this.createRecordFile(recordFileDir, recordFileName))
        {
            SdkLogger.error("Live::startRecord()-->createPictureFile() return false");
            return ret;
        }

        // 5、写入码流头数据
        if (this.recordFile != null && this.streamHead != null)
        {
            // The backing array is exactly the header length because streamHead was allocated to
            // that size.
            byte[] recordHeaderBuffer = this.streamHead.array();
            try
            {
                if (this.recordStream == null)
                {
                    this.recordStream = new FileOutputStream(this.recordFile);
                }
                // The header goes first so the file starts with it; the data callback appends
                // stream chunks only after recording is set below.
                this.recordStream.write(recordHeaderBuffer, 0,
                        recordHeaderBuffer.length);
            }
            catch (Exception e)
            {
                e.printStackTrace();
                if (null != this.recordStream)
                {
                    try
                    {
                        this.recordStream.close();
                    }
                    catch (IOException ce)
                    {
                        ce.printStackTrace();
                    }
                }
                
                // The stream and the partly written file are both dropped so no later write
                // reaches them.
                this.recordStream = null;
                this.deleteRecordFile();
                
                SdkLogger.error("Live::startRecord()-->create FileOutputStream Exception");
                return ret;
            }
        }
        else
        {
            // Reached when no header chunk has arrived yet; the empty file just created is
            // removed.
            this.deleteRecordFile();
            SdkLogger.error("Live::startRecord()-->writeStreamHead() return false");
            return ret;
        }

        // 6、开始录像
        this.recording = true;
        
        // Set only after the header is written, so the data callback can never append data ahead
        // of the header.
        ret = 1009;

        return ret;
    }
    /**
     * 停止录像
     */
    public synchronized void stopRecord()
    {
        // Does nothing when not recording; being synchronized, it cannot close the stream while
        // writeRecordData is writing.
        if (this.recording)
        {
            this.recording = false;

            if (this.recordStream != null)
            {
                try
                {
                    this.recordStream.flush();
                    this.recordStream.close();
                }
                catch (IOException e)
                {
                    e.printStackTrace();
                }
                finally
                {
                    this.recordStream = null;
                    // recordFile is cleared only when a stream was open.
                    this.recordFile = null;
                }
            }
        }
    }

    /**
     * Unlike createPictureFile this creates no directories, so a missing directory makes
     * createNewFile throw and returns false with recordFile null.
     */
    private boolean createRecordFile(String recordFileDir, String recordFileName) {
        boolean ret = false;

        if (recordFileDir == null || recordFileDir.equals("") ||
                recordFileName == null || recordFileName.equals("")) {
            return ret;
        }

        try {
            this.recordFile = new File(recordFileDir + File.separator + recordFileName);

            if (!this.recordFile.exists()) {
                this.recordFile.createNewFile();
            }

            ret = true;
        } catch (IOException e) {
            e.printStackTrace();

            this.recordFile = null;
            return ret;
        }

        return ret;
    }

    /**
     * Like deleteCaptureFile, the finally block leaves recordFile null on every exit, including
     * the early return.
     */
    private void deleteRecordFile()
    {
        try
        {
            if (null == this.recordFile)
            {
                return;
            }

            this.recordFile.delete();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            this.recordFile = null;
        }
    }

    /**
     * 电子放大
     * 
     * @param isEnlarge
     * @param originalRegion
     * @param newRegion
     * @return
     */
    public boolean setDisplayRegion(boolean isEnlarge, Region originalRegion,
            Region newRegion) {
        // 1、验证参数
        boolean ret = false;
        // Zoom needs both a held port and state 2; either check failing returns false.
        if (-1 == this.playerPort
                || 2 != this.playState) {
            SdkLogger.error("Live::setDisplayRegion()-->非播放状态不能电子放大");
            return ret;
        }

        if (null == this.surfaceView) {
            SdkLogger.error("Live::setDisplayRegion()-->mSurfaceView为空");
            return ret;
        }

        // 2、调用播放库对应接口
        SurfaceHolder svHolder = this.surfaceView.getHolder();
        if (!isEnlarge) {
            // Passes a null rectangle where the zoom path passes the computed iDestRect.
            ret = Player.a().a(this.playerPort, 0, null, svHolder, 1);
           
        } else {
            if (originalRegion == null || newRegion == null) {
                SdkLogger.error("Live::setDisplayRegion()-->original或current为空");
                return ret;
            }
            
            // 获取图片的原始尺寸
            Player.h imageWidth = new Player.h();
            Player.h imageHeight = new Player.h();
            if (!Player.a().a(this.playerPort, imageWidth, imageHeight)) {
                SdkLogger.error("Live::setDisplayRegion()-->getPictureSize return false");
                return ret;
            }
            
            // 计算原始区域与目标区域宽度的比值
            float ratio = (float) (originalRegion.getWidth() * 1.0 / newRegion.getWidth());
            
            // 计算目标区域等比例放大后的宽、高
            float newImageWidth = imageWidth.a * ratio;
            // Example: original width 500 and new width 1000 give ratio 0.5, so a 1920 × 1080
            // image gives 960 × 540.
            float newImageHeight = ratio * imageHeight.a;
            
            // 计算选取区域左上角在图像坐标系中的坐标
            float pointX = (float) (imageWidth.a * Math.abs(newRegion.getLeft()
                    - originalRegion.getLeft()) * 1.0 / newRegion.getWidth());
            
            // Continuing the example: |newLeft - originalLeft| = 200 over new width 1000 gives
            // pointX = 1920 * 200 / 1000 = 384; pointY scales the top offset by the new height the
            // same way.
            float pointY = (float) (imageHeight.a * Math.abs(newRegion.getTop()
                    - originalRegion.getTop()) * 1.0 / newRegion.getHeight());
            
            //图像区域         
            Player.i iSrcRect= new Player.i();
            // Source rectangle is the whole image; clampRegion treats a and b as its horizontal
            // bounds and c and d as its vertical bounds.
            iSrcRect.a = 0;
            iSrcRect.c = 0;
            iSrcRect.b = imageWidth.a;
            iSrcRect.d = imageHeight.a;
            
            Player.i iDestRect = new Player.i();
            // Continuing the example: a = 384 and b = 384 + 960 = 1344, inside the 1920-wide
            // source, so clampRegion leaves x as it is.
            iDestRect.a =(int) pointX;
            iDestRect.c = (int) pointY;
            iDestRect.b = (int)(newImageWidth + pointX);
            iDestRect.d = (int)(newImageHeight + pointY);
            
            this.clampRegion(iSrcRect, iDestRect);
            
            
            // 调用接口
            ret = Player.a().a(this.playerPort, 0, iDestRect,svHolder, 1);
        }

        return ret;
    }
    
    /**
     * 将目标区域限制在原始区域内
     */
    private void clampRegion(Player.i iSrcRect, Player.i iDestRect){

        // Keeps the destination's size and moves it inside the source. Example: source 0..1920,
        // destination 1500..2460 (width 960) moves to 960..1920.
        int srcWidth = iSrcRect.b -iSrcRect.a;
        int srcHeight = iSrcRect.d- iSrcRect.c;

        int destWidth = iDestRect.b-iDestRect.a;
        int destHeight = iDestRect.d-iDestRect.c;

        // A destination larger than the source in either direction cannot fit, so it becomes the
        // whole source.
        if ((destWidth > srcWidth) || (destHeight > srcHeight)){
            iDestRect.a = iSrcRect.a;
            iDestRect.b = iSrcRect.b;
            iDestRect.c = iSrcRect.c;
            iDestRect.d = iSrcRect.d;
        }else{
            if (iDestRect.a < iSrcRect.a){
            	iDestRect.a = iSrcRect.a;
            }

            iDestRect.b = iDestRect.a + destWidth;

            if (iDestRect.c < iSrcRect.c){
            	iDestRect.c = iSrcRect.c;
            }

            iDestRect.d = iDestRect.c + destHeight;

            // After the left and top edges are pulled in, an overflowing right or bottom edge is
            // pulled back and the opposite edge moves with it so the size stays the same.
            if (iDestRect.b > iSrcRect.b){
            	iDestRect.b = iSrcRect.b;
            	iDestRect.a = iDestRect.b - destWidth;
            }

            if (iDestRect.d > iSrcRect.d){
            	iDestRect.d = iSrcRect.d;
            	iDestRect.c = iDestRect.d - destHeight;
            }
        }

    }
    
    /*******************回调函数******************begin*********/
    /**
     * 视频显示回调
     */
    private class DisplayCallback implements PlayerCallBack.PlayerDisplayCB{

    	/**
    	 * All frame arguments are ignored; the callback only sets playState.
    	 */
    	@Override
    	public void onDisplay(int playerPort, byte[] data, int width,
    			int height, int audioFlag, int size, int mStamp, int frameId) {            	
            if(2 != playState){
            	// playState reaches 2 only here, when the player draws a frame. capture,
            	// startRecord, both audio calls and setDisplayRegion need state 2, so they fail
            	// in the gap between startLive succeeding and the first frame shown. The check
            	// stops every later frame from rewriting the field.
            	playState = 2;
            }
        }
    }
    
    
    /*******************回调函数******************end***********/
}

/*
 * Runs one playback session for a time range fetched over RTSP and shown on a SurfaceView, with
 * optional recording to a file, JPEG snapshots, audio and a zoomed display region. startPlayBack
 * creates an RTSP engine whose two callbacks drive the rest: a header message (re)starts the
 * playback library through startPlayer, and each later data message is fed to that library and,
 * while recording, appended to the file. mPlayState links the methods: 0 idle, 1 after an accepted
 * start request, 2 once a frame has been displayed, 4 when paused. Pause, capture, record, audio
 * and zoom require 2, and stopPlayBack returns the state to 0 so the instance can be started
 * again. writeStreamData and stopRecord share this object's monitor, so a write from the data
 * callback and a stop never overlap.
 */
package com.hikvision.sdk.net.live;

import android.os.SystemClock;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.dalsabex.mcrsdk.rtsp.RtspClient;
import com.dalsabex.mcrsdk.rtsp.RtspClientCallback;
import com.hikvision.sdk.net.bean.Region;
import com.hikvision.sdk.net.bean.RealPlayParam;
import com.hikvision.sdk.net.callback.ResultCallback;
import com.hikvision.sdk.util.SdkLogger;
import com.hikvision.sdk.util.StorageUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Calendar;
import java.util.GregorianCalendar;

import org.VelsaRix.PlayM4.Player;
import org.VelsaRix.PlayM4.PlayerCallBack;

public class PlaybackController2
{
	/**
	 * 播放库播放句柄
	 */
	private int mPlayerPort = -1;
	
	/**
	 * 当前播放器状态：0空闲，1已开始回放，2播放中，4暂停
	 */
	private int mPlayState = 0;
	
	/**
	 * rtsp连接回调handler
	 */
	private int mRtspHandler = -1;
	
	/**
	 * 是否处于录像状态
	 */
	private boolean mIsRecording = false;
	
	/**
	 * 可用的外部存储空间大小阈值
	 */
	private int mFreeSpace = 256 * 1024 * 1024;
	
	/**
	 * 播放时间
	 */
	private Player.j mStFrameInfo = new Player.j();
	
	/**
	 * Reused by getPlaybackTime for every conversion; a GregorianCalendar built this way reads the
	 * fields in the device's default time zone.
	 */
	private Calendar mCalendar = new GregorianCalendar();
	
	/**
	 * Kept because startPlayer runs later, from the data callback, and needs this view's holder;
	 * setDisplayRegion reads it too.
	 */
	private SurfaceView mSurfaceView;
	
	/**
	 * 录像文件
	 */
	private File mRecordFile;
	
	/**
	 * 录像输出流
	 */
	private FileOutputStream mRecordOutput;
	
	/**
	 * 抓拍文件
	 */
	private File mPictureFile;
	
	/**
	 * 回放重连次数
	 */
	private int mReconnectTimes;
	
	/**
	 * 记录流头信息
	 */
	private ByteBuffer mStreamHeader;
	
	/**
	 * 构造函数
	 */
	public PlaybackController2()
	{
		// A new instance starts idle, which is the only state startPlayBack accepts.
		mPlayState = 0;
	}
	
	
	/**
	 * 开始回放
	 * 
	 * @param info 回放参数
	 * @param callback 结果回调
	 */
	public void startPlayBack(RealPlayParam info, final ResultCallback callback)
	{
		// User and password are passed on unchecked; only the url must be non-empty.
		if ((null == info.surfaceView) || (null == info.startTime)  
				|| (null == info.endTime) || (null == info.url)
				|| (info.url.equals("")))
		{
			SdkLogger.error("Playback::startPlayBack()-->回放参数不合法");
			// Nothing has been created yet at this point, so failing needs no cleanup and the
			// state stays 0.
			callback.onFailure();
			
			return;
		}
		
		// The surface is stored before the state check, so a refused second start still replaces
		// it. Every state other than 0 is refused, so a running session must be stopped first.
		mSurfaceView = info.surfaceView;
		
		// 避免同一播放实例同时多次开启回放
		if (0 != mPlayState)
		{
			SdkLogger.error("Playback::startPlayBack()-->处于播放状态无法再次开始回放");
			callback.onFailure();
			
			return;
		}

		// 获取rtsp连接回调handler
		mRtspHandler = RtspClient.a().createRtspClientEngine(new RtspClientCallback()
		{
			
			// Every engine message reaches onStatus, including 258. A 258 first tears the whole
			// session down through stopPlayBack and reports onFailure.
			@Override
			public void onMessageCallBack(int rtspHandler, int msgType, int param1, int param2, int param3)
			{
				// Rtsp连接异常，停止回放
				if (258 == msgType)
				{
					// stopPlayBack stops and releases this same engine handler and closes the
					// player from inside the engine's own callback.
					stopPlayBack();
					mReconnectTimes = 0;
					SdkLogger.error("Playback::onMessageCallBack()-->RTSP 连接异常");
					callback.onFailure();
				}
				
				callback.onStatus(msgType);
			}
			
			// A type 1 message carries the stream header and restarts the player. Every other type
			// is treated as media: it goes to the player and, only after the player accepts it, to
			// the recording file.
			@Override
			public void onDataCallBack(int rtspHandler, int type, byte[] data, int length, 
					int param1, int param2, int param3)
			{
				switch (type)
				{
				// 流头数据
				case 1:
					if ((null == data) || (0 == length))
					{
						SdkLogger.error("Playback::onDataCallBack()-->data为空或length为零");
						callback.onFailure();
						break;
					}
					
					// 启动播放库
					if (!startPlayer(data, length))
					{
						SdkLogger.error("Playback::onDataCallBack()-->开启播放库失败");
						callback.onFailure();
						break;
					}
					
					// 缓存流头信息
					mStreamHeader = ByteBuffer.allocate(length);
                    // allocate(length) makes array() exactly length bytes. startRecord therefore
                    // writes the whole backing array as the header. The header is cached only
                    // after startPlayer succeeded, so a failed start keeps the previous one.
                    for (int i = 0; i < length; i++)
                    {
                        mStreamHeader.put(data[i]);
                    }
                    
					break;
				default:
					if ((null == data) || (0 == length))
					{
						SdkLogger.error("Playback::onDataCallBack()-->data为空或length为零");
						callback.onFailure();
						break;
					}
					
					// 码流数据送入播放库，失败时等待10毫秒
					boolean playCode = Player.a().a(mPlayerPort, data, length);
					if (!playCode)
					{
						SystemClock.sleep(10);
						break;
					}
					
					// 录像开启，写文件
	            	if (mIsRecording && !writeStreamData(data, length))
	            	{
	            		SdkLogger.error("Playback::onDataCallBack()-->writeStreamData return false");
	            		// stopRecord clears mIsRecording, so later frames skip the write until
	            		// startRecord is called again.
	            		stopRecord();
	            	}
					break;
				}
			}
		}, 3);
		
		// rtsp回调handler获取失败
		if (-1 == mRtspHandler)
		{
			// -1 means no engine was created. The state stays 0, so a later startPlayBack can try
			// again.
			SdkLogger.error("Playback::startPlayBack()-->createRtspClientEngine:errorCode is R:" + RtspClient.a().getLastError());
			callback.onFailure();
			
			return;
		}
		
		// 调用sdk接口开始回放
        boolean playCode = RtspClient.a().playbackByTime(mRtspHandler, info.url, info.user, info.password, 
        		info.startTime, info.endTime);
        if (!playCode)
        {
        	// The engine is released here because the state stays 0, and stopPlayBack does nothing
        	// in state 0.
        	RtspClient.a().releaseRtspClientEngineer(mRtspHandler);
        	SdkLogger.error("Playback::startPlayBack()-->playbackByTime:errorCode is R:" + RtspClient.a().getLastError());
        	callback.onFailure();
			
			return;
        }
        
        // State 1 only means the request was accepted. The display callback in startPlayer moves
        // it to 2 on the first drawn frame, and capture, recording, pause, audio and zoom all wait
        // for that.
        mPlayState = 1;
        callback.onSuccess(true);
        
        return;
	}
	
	
	/**
	 * 写回放数据
	 * 
	 * @param frame 流数据buffer
	 * @param size buffer长度
	 * @return 是否写入成功
	 */
	private synchronized boolean writeStreamData(byte[] frame, int size)
	{
		// Returns false when there is no frame, the size is not positive, no record file is set
		// (for example after stopRecord cleared it), or the write throws. The caller then stops
		// recording.
		boolean isSuccess = false;
		
		do
		{
			if ((null == frame) || (0 >= size) || (null == mRecordFile))
			{
				break;
			}
			
			try
			{
				if (null == mRecordOutput)
				{
					// Opens the output lazily if startRecord did not. FileOutputStream(File)
					// truncates an existing file.
					mRecordOutput = new FileOutputStream(mRecordFile);
				}
				mRecordOutput.write(frame, 0, size);
				isSuccess = true;
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		} while (false);
		
		return isSuccess;
	}
	
	
	/**
	 * 开始播放
	 * 
	 * @param data 回放流
	 * @param length 回放流大小
	 */
	private boolean startPlayer(byte[] data, int length)
	{

		// 先关闭之前打开的播放端口
		if (-1 != mPlayerPort)
		{
			// A header can arrive again within one session, so the previous port is fully torn
			// down first and only one port is held at a time.
			closePlayer();
		}

		boolean isSuccess = false;

		do
		{
			if ((null == data) || (0 == length))
			{
				SdkLogger.error("Playback::startPlayer()-->data为空或length为零");
				break;
			}
			
			// The result is stored before it is checked, so -1 here also leaves the controller
			// with no port.
			mPlayerPort = Player.a().b();

			// 获取播放库player可用通道
			if (-1 == mPlayerPort)
			{
				SdkLogger.error("Playback::startPlayer()-->mPlayerPort为-1");
				break;
			}
			
			// 设置流打开模式
			if (!Player.a().c(mPlayerPort, 0))
			{
				SdkLogger.error("Playback::startPlayer()-->setStreamOpenMode failed! errorCode is P"
						+ Player.a().d(mPlayerPort));
				
				Player.a().a(mPlayerPort);
				// Only this failure resets mPlayerPort at once. After the later failures it stays
				// set and is cleaned up by closePlayer, either on the next header or in
				// stopPlayBack.
				mPlayerPort = -1;
				break;
			}
			
			// 放入流头数据
			if (!Player.a().a(mPlayerPort, data, length, 2097152))
			{
				SdkLogger.error("Playback::startPlayer()-->openStream failed!Port: " 
						+ mPlayerPort + "ErrorCode is P " + Player.a().d(mPlayerPort));

				break;
			}
			
			// 监听码流显示，更新播放状态
			if (!Player.a().a(mPlayerPort, new PlayerCallBack.PlayerDisplayCB() {
                @Override
                public void onDisplay(int nPort, byte[] pBuf, int nSize, int nWidth, int nHeight, int nStamp, int nType, int nReserved) {
                    // 播放状态改变
                    if (2 != mPlayState)
                    {
                    	// Any displayed frame sets state 2, whatever the state was before. This is
                    	// the only place state 2 is set apart from resumePlayBack.
                    	mPlayState = 2;
                    }
                }
            }))
			{
				SdkLogger.error("Playback::startPlayer()-->setDisplayCB() failed errorCode is P"
						+ Player.a().d(mPlayerPort));

				break;
			}
			
			// 设置完成监听后，开始播放
			SurfaceHolder holder = mSurfaceView.getHolder();
			// The holder comes from the view stored by the latest startPlayBack call, including a
			// call that was refused.
			if (null == holder)
			{
				SdkLogger.error("Playback::startPlayer()-->surfaceHolder为空");
				break;
			}
			
			if (!Player.a().a(mPlayerPort, holder))
			{
				SdkLogger.error("Playback::startPlayer()-->paly failed!Port: " 
						+ mPlayerPort + "PlayView Surface: " + holder
						+ "errorCode is P" + Player.a().d(mPlayerPort));

				break;
			}
			
			// Reached only when every step above succeeded in order. The first failing step breaks
			// out with false.
			isSuccess = true;
		} while (false);
		
		return isSuccess;
	}
	
	/**
	 * 暂停回放
	 * 
	 * @return 是否暂停成功
	 */
	public boolean pausePlayBack()
	{
		// Pauses the player first and the stream second. State 2 is required, so a session still
		// in state 1 cannot be paused.
		boolean isSuccess = false;
		
		// 处于播放状态才允许暂停
		do
		{
			if (2 != mPlayState)
			{
				SdkLogger.error("Playback::pausePlayBack()-->非播放状态不能暂停");
				break;
			}
			
			// 暂停播放库
			if (!Player.a().b(mPlayerPort, 1))
			{
				SdkLogger.error("Playback::pausePlayBack()-->pause() fail, errorCode is P" + Player.a().d(mPlayerPort));
				break;
			}
			
			// 暂停拉流
			if (!RtspClient.a().pause(mRtspHandler))
			{
				// If the stream refuses to pause, the RTSP engine is released and forgotten. The
				// player call is then repeated with 0, as resumePlayBack does, to undo the pause
				// with 1. The state stays 2.
				RtspClient.a().releaseRtspClientEngineer(mRtspHandler);
				mRtspHandler = -1;
				Player.a().b(mPlayerPort, 0);
				SdkLogger.error("Playback::pausePlayBack()-->pause() fail, errorCode is P" + Player.a().d(mPlayerPort));
				break;
			}
			
			// State 4 is set only after both the player and the stream accepted the pause.
			// resumePlayBack undoes them in reverse order, stream first and then player.
			mPlayState = 4;
			isSuccess = true;
		} while (false);
		
		return isSuccess;
	}
	
	
	/**
	 * 继续播放
	 */
	public boolean resumePlayBack()
	{
		// Resumes in the reverse order of pausing, stream first and then player. On any failure
		// the state stays 4.
		boolean isSuccess = false;
		
		// 处于暂停状态才允许恢复播放
		do
		{
			if (4 != mPlayState)
			{
				SdkLogger.error("Playback::resumePlayBack()-->非暂停状态不需要恢复");
				break;
			}
			
			// 恢复拉流
			if (!RtspClient.a().resume(mRtspHandler))
			{
				// A failed stream resume releases the engine. The state is left at 4.
				RtspClient.a().releaseRtspClientEngineer(mRtspHandler);
				SdkLogger.error("Playback::resumePlayBack()-->resume() fail, errorCode is P" + Player.a().d(mPlayerPort));
				break;
			}
			
			// 恢复播放库
			if (!Player.a().b(mPlayerPort, 0))
			{
				SdkLogger.error("Playback::resumePlayBack()-->pause() fail, errorCode is P" + Player.a().d(mPlayerPort));
				break;
			}
			
			mPlayState = 2;
			isSuccess = true;
		} while (false);
		
		return isSuccess;
	}
	
	/**
	 * surface发生变化时重新设置播放窗口
	 * 
	 * @param surfaceHolder surface
	 */
	public boolean setSurface(SurfaceHolder surfaceHolder)
	{
        // Needs only a live port, not a particular state, so it works while paused. mSurfaceView
        // is not updated, so setDisplayRegion still takes its holder from the view stored at
        // start.
        boolean isSuccess = false;

        do
        {
            if (-1 == mPlayerPort)
            {
                SdkLogger.error("Playback::startPlayer()-->mPlayerPort为-1");

                break;
            }

            isSuccess = Player.a().a(mPlayerPort, 0, surfaceHolder);
        } while (false);
        return isSuccess;
    }
	
	/**
	 * 停止回放
	 */
	public boolean stopPlayBack()
	{
		// Returns false only when already idle. Teardown order: recording is closed first so no
		// frame is written during teardown, then the RTSP engine is stopped and released, then the
		// player is closed, and finally state 0 allows a new start.
		boolean isSuccess = false;
		
		do
		{
			if (0 == mPlayState)
			{
				SdkLogger.error("Playback::stopPlayBack()-->初始化阶段无需停止");

				break;
			}
			
			if (mIsRecording)
			{
				stopRecord();
				mIsRecording = false;
			}
			
			if (-1 != mRtspHandler)
	         {
	            // 停止回放
	            RtspClient.a().stopRtspProc(mRtspHandler);
	            // 释放资源
	            RtspClient.a().releaseRtspClientEngineer(mRtspHandler);
	            
	            mRtspHandler = -1;
	         }
			

			// closePlayer does nothing when no port is held, for example when the header never
			// arrived.
			closePlayer();
			mPlayState = 0;
			
			mReconnectTimes = 0;
			isSuccess = true;
		} while (false);
		
		return isSuccess;
	}
	
	
	/**
	 * 关闭播放器
	 */
	private void closePlayer()
	{
		// Each release call is attempted even when an earlier one fails. Failures are only logged,
		// and the port is forgotten in every case.
		if (-1 != mPlayerPort)
		{
			if (!Player.a().c(mPlayerPort))
			{
				SdkLogger.error("Playback::closePlayer()-->stop failed! errorCode is P" + Player.a().d(mPlayerPort));
			}
			
			Player.a().a(mPlayerPort, 0);
			
			if (!Player.a().e(mPlayerPort))
			{
				SdkLogger.error("Playback::closePlayer()-->closeStream failed! errorCode is P" + Player.a().d(mPlayerPort));
			}
			
			if (!Player.a().a(mPlayerPort))
			{
				SdkLogger.error("Playback::closePlayer()-->freePort failed! errorCode is P" + Player.a().d(mPlayerPort));
			}
			
			mPlayerPort = -1;
		}
	}
	
	/**
	 * 抓拍预览图片
	 * 
	 * @param saveDir 保存目录
	 * @param fileName 文件名称
	 * @return 结果码
	 */
	public int capture(String saveDir, String fileName)
	{
		// 状态错误，不能抓拍
		int errorCode = 1008;
		
		// Checks run in this order: storage, free space, state, snapshot, file, write. Only the
		// storage and space checks set their own codes; every other failure keeps the initial
		// 1008. The space test uses <=, so a reported size of exactly 268,435,456 fails and one
		// more passes.
		do
		{
			// SD卡不可用，不能抓拍
			if (!StorageUtils.isExternalStorageAvailable())
			{
				errorCode = 1005;
				break;
			}
			
			// 可用空间不足
			if (StorageUtils.getAvailableSize() <= mFreeSpace)
			{
				errorCode = 1006;
				break;
			}
			
			// 初始化，停止，暂停时不能抓拍
			if (2 != mPlayState)
			{
				SdkLogger.error("Playback::capture()-->非播放状态不能抓拍");
				break;
			}
			
			// 获取图片流失败
			byte[] pictureBuffer = getPictureBuffer();
			// getPictureBuffer returns an empty array rather than null on failure, so the length
			// test catches it.
			if ((null == pictureBuffer) || (0 == pictureBuffer.length))
			{
				SdkLogger.error("Playback::capture()-->pictureBuffer is null or length 0");
				break;
			}

			// 创建文件失败
			if (!createPictureFile(saveDir, fileName))
			{
				SdkLogger.error("Playback::capture()-->createPictureFile() return false");
				break;
			}

			// 写文件失败
			if (!writePictureToFile(pictureBuffer, pictureBuffer.length))
			{
				// createPictureFile already created the file on disk, so a failed write removes
				// it. deletePictureFile tolerates the null that writePictureToFile's own cleanup
				// may leave.
				deletePictureFile();
				SdkLogger.error("Playback::capture()-->writePictureToFile() return false");
				break;
			}
			
			// 抓拍成功
			errorCode = 1009;
		} while (false);
		
		return errorCode;
	}
	
	
	/**
	 * 删除图片文件
	 */
	private void deletePictureFile()
	{
		// Clearing the field afterwards keeps the next capture from touching a deleted file.
		try
		{
			if (null != mPictureFile)
			{
				mPictureFile.delete();
				mPictureFile = null;
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	
	/**
	 * 将二进制流写到文件
	 * 
	 * @param pictureBuffer 图片数据
	 * @param size 数据长度
	 * @return 是否写入成功
	 */
	private boolean writePictureToFile(byte[] pictureBuffer, int size)
	{
		// Opens a fresh stream on each call, which replaces any earlier content of the file. The
		// stream is closed in finally even when write throws, and any exception deletes the file
		// and clears mPictureFile.
		boolean isSuccess = false;
		
		do 
		{
			if ((null == pictureBuffer) || (0 >= size)
					|| (null == mPictureFile))
			{
				break;
			}
			
			try
			{
				// 检查文件是否存在，不存在则创建
				if (!mPictureFile.exists())
				{
					// createPictureFile normally created the file already; this recreates it if it
					// was removed in between.
					mPictureFile.createNewFile();
				}
				
				FileOutputStream output = new FileOutputStream(mPictureFile);
				try
				{
					output.write(pictureBuffer, 0, size);
					output.flush();
				}
				finally
				{
					output.close();
				}
				isSuccess = true;
			}
			catch (Exception e)
			{
				e.printStackTrace();
				
				mPictureFile.delete();
				mPictureFile = null;
			}
		} while (false);
		
		return isSuccess;
	}
	
	/**
     * 创建抓拍图片文件
     * 
     * @param saveDir 目录路径
     * @param fileName 文件名称
     * @return 是否创建成功
     */
    private boolean createPictureFile(String saveDir, String fileName)
    {
        String savePath = "";
        boolean isSuccess = false;

        do
        {
            // 目录或文件名为空
            if ((null == saveDir) || (null == fileName)
                    || (saveDir.equals("")) || (fileName.equals("")))
            {
                break;
            }

            // ensureDirectory creates missing directories and returns an empty string on failure,
            // which skips file creation and returns false.
            savePath = ensureDirectory(saveDir);

            if (!savePath.equals(""))
            {
                try
                {
                    // Replaced on every capture, so the field only ever points at the most recent
                    // snapshot.
                    mPictureFile = new File(savePath + File.separator + fileName);
                    if (!mPictureFile.exists())
                    {
                        mPictureFile.createNewFile();
                    }

                    isSuccess = true;
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                    mPictureFile = null;
                }
            }
        } while (false);

        return isSuccess;
    }
	
	/**
	 * 确保文件夹目录存在
	 * 
	 * @param saveDir 目录路径
	 * @return 目录绝对路径，失败时为空串
	 */
	private String ensureDirectory(String saveDir)
	{
		// The result of mkdirs is not used. The absolute path is returned whenever saveDir is
		// non-empty and nothing throws; a missing directory then makes createNewFile throw
		// instead.
		String path = "";
		
		do
		{
			if ((null == saveDir) || (saveDir.equals("")))
			{
				break;
			}
			
			File file;
			
			try
			{
				file = new File(saveDir);
				if (!file.exists())
				{
					file.mkdirs();
				}
			}
			catch (Exception e)
			{
				e.printStackTrace();
				break;
			}
			
			path = file.getAbsolutePath();
		} while (false);
		
		return path;
	}
	
	/**
	 * 获取图片数据流
	 * 
	 * @return JPEG图片数据，失败时为空数组
	 */
	private byte[] getPictureBuffer()
	{
		// Starting from an empty array means every failure returns length 0, so callers need only
		// test the length.
		byte[] pictureBuffer = {};
		
		do 
		{
			// 端口不可用
			if (-1 == mPlayerPort)
			{
				SdkLogger.error("Playback::getPictureOnJPEG()-->mPlayerPort is Unavailable");
				
				break;
			}
			
			// 获取图片大小失败
			int jpegSize = getPictureSize();
			// getPictureSize returns 0 when the size query fails or a dimension is 0, and either
			// case ends here.
			if (0 >= jpegSize)
			{
				break;
			}
			
			byte[] jpegBuffer;
			
			try
			{
				// 图片太大时出现内存溢出,导致应用崩溃
				jpegBuffer = new byte[jpegSize];
			}
			catch (OutOfMemoryError e)
			{
				// An oversized estimate is survived by catching OutOfMemoryError and returning the
				// empty array.
				e.printStackTrace();
				
				break;
			}
			
			// After the call, jpegSizeParam.a holds the number of bytes actually produced, which
			// is used below to trim the buffer.
			Player.h jpegSizeParam = new Player.h();
			//从播放开始到当前时刻的抓拍
			if (!Player.a().b(mPlayerPort, jpegBuffer, jpegBuffer.length, jpegSizeParam))
			{
				SdkLogger.error("Playback::getPictureOnJPEG()-->getJPEG() return false，errorCode is P" 
						+ Player.a().d(mPlayerPort));
				
				break;
			}
			
			// 图片大小非法
			int size = jpegSizeParam.a;
			if (0 >= size)
			{
				break;
			}
			
			// 只取实际的JPEG数据
			ByteBuffer byteBuffer = ByteBuffer.wrap(jpegBuffer, 0, size);
			if (null != byteBuffer)
			{
				// Copies only the produced bytes. For example, a 6,220,800-byte buffer holding
				// 350,000 bytes of output yields a 350,000-byte array.
				pictureBuffer = new byte[size];
				byteBuffer.get(pictureBuffer);
			}
		} while (false);
		
		return pictureBuffer;
	}
	
	/**
	 * 获取图片字节数
	 * 
	 * @return 图片缓冲区大小，失败时为0
	 */
	private int getPictureSize()
	{
		// Width and height come back through field a of the two holders. The buffer size allows 3
		// bytes per pixel: 1920 by 1080 gives 6,220,800. Failure returns 0.
		int picWidth;
        int picHeight;
        int picSize = 0;

        do
        {
            Player.h widthParam = new Player.h();
            Player.h heightParam = new Player.h();
            if (!Player.a().a(mPlayerPort, widthParam, heightParam))
            {
                SdkLogger.error("Playback::getPictureSize()-->getPictureSize() return false，errorCode is P"
                        + Player.a().d(mPlayerPort));
                
                break;
            }
            
            picWidth = widthParam.a;
            picHeight = heightParam.a;
			// 按每像素3字节计算缓冲区大小
            picSize = picWidth * picHeight * 3;
        } while (false);

		return picSize;
	}
	
	/**
	 * 开始录像
	 * 
	 * @param saveDir 保存目录
	 * @param fileName 文件名称
	 * @return 结果码
	 */
	public int startRecord(String saveDir, String fileName)
	{
		// The header is written before mIsRecording is set, so the data callback can only append
		// frames after it. The file therefore always starts with the cached stream header.
		int errorCode = 1010;
		
		do
		{
			// SD卡不可用，不能录像
			if (!StorageUtils.isExternalStorageAvailable())
			{
				errorCode = 1005;
				break;
			}
			
			// 可用空间不足，不能录像
			if (StorageUtils.getAvailableSize() <= mFreeSpace)
			{
				errorCode = 1006;
				break;
			}
			
			if (2 != mPlayState)
			{
				SdkLogger.error("Playback::startRecord()-->非播放状态不能录像");
				break;
			}
			
			// Without this, a recording already in progress would keep its open output, and the
			// header below would be appended to the old file.
			stopRecord();
			
			if (!createRecordFile(saveDir, fileName))
			{
				SdkLogger.error("Playback::startRecord()-->createPictureFile() return false");
				break;
			}
			
			// 先写入流头数据
			byte[] header = mStreamHeader.array();
			try
	        {
	            if (null == mRecordOutput)
	            {
		            mRecordOutput = new FileOutputStream(mRecordFile);
	            }
	            mRecordOutput.write(header, 0, header.length);
	        }
	        catch (Exception e)
	        {
	            e.printStackTrace();
	            // On a header write failure, the output is closed and forgotten and the new file
	            // is deleted. mIsRecording stays false.
	            if (null != mRecordOutput)
	            {
	                try
	                {
	                    mRecordOutput.close();
	                }
	                catch (IOException ce)
	                {
	                    ce.printStackTrace();
	                }
	            }
	            mRecordOutput = null;
	            SdkLogger.error("Playback::startRecord()-->writeStreamHead() return false");
	            deleteRecordFile();
	            
	            break;
	        }

			// From here on, each frame the player accepts is appended to the file by
			// writeStreamData.
			mIsRecording = true;
			// 录像开启成功
			errorCode = 1011;
		} while (false);
		
		return errorCode;
	}
	
	/**
	 * 停止录像
	 */
	public synchronized void stopRecord()
	{
		// Does nothing unless mIsRecording is set. Otherwise it flushes and closes the output and,
		// in finally, forgets both the output and the file even if close throws.
		do
		{
			if (!mIsRecording)
			{
				break;
			}
			mIsRecording = false;
			
			if (null != mRecordOutput)
			{
				try
				{
					mRecordOutput.flush();
					mRecordOutput.close();
				}
				catch (IOException e)
				{
					e.printStackTrace();
				}
				
				finally
				{
					mRecordOutput = null;
					mRecordFile = null;
				}
			}
		} while (false);
	}
	
	/**
     * 创建录像文件
     * 
     * @param saveDir 目录路径
     * @param fileName 文件名称
     * @return 是否创建成功
     */
    private boolean createRecordFile(String saveDir, String fileName)
    {
        // Unlike createPictureFile, this does not create directories. If the directory is missing,
        // createNewFile throws IOException and false is returned.
        boolean isSuccess = false;

        do
        {
            // 目录或文件名为空
            if ((null == saveDir) || (saveDir.equals("")) || (null == fileName) || (fileName.equals("")))
            {
                break;
            }

            try
            {
                // An existing file is kept here but truncated when startRecord opens the output
                // stream on it.
                mRecordFile = new File(saveDir + File.separator + fileName);
                if (!mRecordFile.exists())
                {
                    mRecordFile.createNewFile();
                }

                isSuccess = true;
            }
            catch (IOException e)
            {
                e.printStackTrace();
                mRecordFile = null;
            }
        } while (false);

        return isSuccess;
    }
	
	/**
     * 删除视频文件
     */
    private void deleteRecordFile()
    {
        // Called only when the header write fails, so a recording never leaves an empty or
        // headerless file behind.
        try
        {
            if (null != mRecordFile)
            {
                mRecordFile.delete();
                mRecordFile = null;
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
	
	
	/**
	 * 开启音频
	 * 
	 * @return 是否开启成功
	 */
	public boolean startAudio()
	{
		// Only state 2 allows this; a session that is paused or still in state 1 returns false.
		boolean isSuccess = false;
		
		// 处于播放状态才能开启音频
		do
		{
			if (2 != mPlayState)
			{
				SdkLogger.error("Playback::startAudio()-->非播放状态不能开启音频");
				break;
			}
			
			// 打开音频
			isSuccess = Player.a().f(mPlayerPort);
		} while (false);
		
		return isSuccess;
	}
	
	/**
	 * 关闭音频
	 * 
	 * @return 是否关闭成功
	 */
	public boolean stopAudio()
	{
		boolean isSuccess = false;
		
		// 播放状态才能关闭音频
		do
		{
			if (2 != mPlayState)
			{
				SdkLogger.error("Playback::stopAudio()-->非播放状态不能关闭音频");
				break;
			}
			
			// 关闭音频
			isSuccess = Player.a().d();
		} while (false);
		
		return isSuccess;
	}

	/**
	 * 获取回放状态
	 * 
	 * @return 当前播放状态
	 */
	public int getPlayState()
	{
		// Returns one of 0, 1, 2 or 4; no method sets 3. It stays 1 until the first frame is
		// displayed.
		return mPlayState;
	}

	/**
	 * 获取回放时间戳
	 * 
	 * @return 毫秒时间戳，失败时为-1
	 */
	public long getPlaybackTime()
	{
		// Allowed while playing or paused. It converts the player's year to second fields into
		// epoch milliseconds, returning -1 when there is no port, the state is wrong, the query
		// fails or the year is 0.
		long prtTime = -1;

		do
		{
			if ((-1 == mPlayerPort)
					|| ((2 != mPlayState) && (4 != mPlayState)))
			{
				// 端口号非法或当前状态不是播放或暂停状态
				break;
			}

			// Zeroing first means a query that leaves the fields unset reads as year 0, instead of
			// returning the previous call's time.
			mStFrameInfo.a = 0;
			mStFrameInfo.b = 0;
			mStFrameInfo.c = 0;
			mStFrameInfo.d = 0;
			mStFrameInfo.e = 0;
			mStFrameInfo.f = 0;
			if (!Player.a().a(mPlayerPort, mStFrameInfo))
			{
			    break;
			}

			int year = mStFrameInfo.a;
			int month = mStFrameInfo.b;
			int day = mStFrameInfo.c;
			int hour = mStFrameInfo.d;
			int minute = mStFrameInfo.e;
			int second = mStFrameInfo.f;
			// Year 0 is taken as no time available yet.
			if (0 == year)
			{
			    break;
			}

			// Calendar months start at 0, so month 3 from the player becomes 2 here.
			mCalendar.set(year, month - 1, day, hour, minute, second);
			prtTime = mCalendar.getTimeInMillis();
		}
		while (false);

		return prtTime;
	}

	/**
     * 设置显示区域
     *
     * @param convert 是否进行局部放大
     * @param originalRect 原始区域
     * @param updateRect 当前区域
     * @return 是否设置成功
     */
	public boolean setDisplayRegion(boolean convert,
			Region originalRect, Region updateRect)
	{
		// Requires state 2 and a stored view. With convert false, the full picture is restored;
		// otherwise the update rectangle is mapped back into source pixels, kept inside the source
		// by adjustRegion, and applied.
		boolean isSuccess = false;
		
		do
		{
			// 播放未开始
			if ((-1 == mPlayerPort) || (2 != mPlayState))
			{
				SdkLogger.error("Playback::setDisplayRegion()-->非播放状态不能电子放大");
			    break;
			}
			
			if (null == mSurfaceView)
			{
				SdkLogger.error("Playback::setDisplayRegion()-->mSurfaceView为空");
			    break;
			}
			SurfaceHolder holder = mSurfaceView.getHolder();
			
			// 退出局部放大，恢复图像
			if (!convert)
			{
				// The same call as the zoom path below, but with a null region.
				isSuccess = Player.a().a(mPlayerPort, 0, null, holder, 1);
				
				break;
			}
			
			// 参数检查
            if ((null == originalRect) || (null == updateRect))
            {
            	SdkLogger.error("Playback::setDisplayRegion()-->original或current为空");

                break;
            }
			
			// 查看源图像尺寸
			Player.h originalWidth = new Player.h();
			Player.h originalHeight = new Player.h();
			// The source picture size in pixels is needed to scale the on-screen rectangles into
			// source coordinates.
			if (!Player.a().a(mPlayerPort, originalWidth, originalHeight))
			{
				SdkLogger.error("Playback::setDisplayRegion()-->getPictureSize return false");
				break;
			}
			
			// 原始区域与当前区域宽度的比率
			float ratio = (float) (originalRect.getWidth() * 1.0 / updateRect.getWidth());
			
			// 转换后图像尺寸
			float convertWidth = originalWidth.a * ratio;
			float convertHeight = originalHeight.a * ratio;
			
			// 源图像中的矩形坐标换算成转换后的矩形
	    	float beginX = (float) (originalWidth.a * 
	            Math.abs(updateRect.getLeft() - originalRect.getLeft()) * 
	            1.0 / updateRect.getWidth());
	    	// Offsets are scaled from the update rectangle into source pixels, and Math.abs drops
	    	// their direction. With left -500 against 0 the result is 1920*500/2000 = 480; with
	    	// top -300 against 0 and height 1200 it is 1080*300/1200 = 270.
	    	float beginY = (float) (originalHeight.a * 
	            Math.abs(updateRect.getTop() - originalRect.getTop()) * 
	            1.0 / updateRect.getHeight());
	    	
	    	// 源图像的矩形尺寸
			Player.i srcRect = new Player.i();
			// The whole source picture. This code uses a and b as the left and right bounds, and c
			// and d as the top and bottom bounds.
			srcRect.a = 0;
			srcRect.c = 0;
			srcRect.b = originalWidth.a;
			srcRect.d = originalHeight.a;
			
			// 目标显示区域
	    	Player.i dstRect = new Player.i();
	    	// The casts truncate. Continuing the example: x runs from 480 to 1440 and y from 270
	    	// to 810, which fits inside 1920 by 1080, so adjustRegion leaves it unchanged.
	    	dstRect.a = (int)beginX;
	    	dstRect.c = (int)beginY;
	    	dstRect.b = (int)(beginX + convertWidth);
	    	dstRect.d = (int)(beginY + convertHeight);
	    	
	    	// 调整到合适的矩形尺寸
	    	adjustRegion(srcRect, dstRect);
	    	
			// The region is adjusted in place before being applied.
			isSuccess = Player.a().a(mPlayerPort, 0, dstRect, holder, 1);
		} while (false);
		
		return isSuccess;
	}
	
	/**
	 * 调整成合适的矩形
	 * 
	 * @param src 源矩形
	 * @param dst 目的矩形
	 */
	private void adjustRegion(Player.i src, Player.i dst)
	{
		// 判断src矩形能否覆盖dst矩形
    	int srcWidth = src.b - src.a;
    	int srcHeight = src.d - src.c;
    	int dstWidth = dst.b - dst.a;
    	int dstHeight = dst.d - dst.c;
    	
    	// If dst is wider or taller than src, it is replaced by src. Otherwise dst is shifted,
    	// keeping its width and height, until it lies inside src.
    	do
    	{
    		if ((dstWidth > srcWidth) || (dstHeight > srcHeight))
    		{
    			dst.a = src.a;
    			dst.b = src.b;
    			dst.c = src.c;
    			dst.d = src.d;
    			
    			break;
    		}
    		
    		// 调整坐标，可以覆盖则将dst矩形坐标调整到src
        	// 矩形包含的范围之内
        	// 调整X方向的坐标
        	if (dst.a < src.a)
        	{
        		dst.a = src.a;
        	}
        	
        	dst.b = dst.a + dstWidth;
        	
        	// 调整Y方向的坐标
        	if (dst.c < src.c)
        	{
        		dst.c = src.c;
        	}
        	
        	dst.d = dst.c + dstHeight;
        	
        	// 超出src矩形右边界
        	if (dst.b > src.b)
        	{
        		// Example: src is 0 to 1920 and dst is 1500 to 2460 (960 wide); dst becomes 960 to
        		// 1920.
        		dst.b = src.b;
        		dst.a = dst.b - dstWidth;
        	}
        	
        	// 超出src矩形下边界
        	if (dst.d > src.d)
        	{
        		// The same shift as for the right edge, applied to the bottom edge, so the height
        		// is kept.
        		dst.d = src.d;
        		dst.c = dst.d - dstHeight;
        	}
    	} while (false);
	}
	
	
}

/*
 * Keeps a home-screen resource entity in a static field, loaded lazily from a cache file and
 * refreshed from the network. getResourceEntity reads the file on first use through loadEntity and
 * readCacheFile. fetchResources replaces the entity from a server response and, when its code is
 * 0, writes that response to the same file with writeCacheFile. The file holds the raw JSON text,
 * so whatever fetchResources saves is what loadEntity parses on a later first use.
 */
package com.VelveVia.yc.business;

import android.content.Context;
import android.text.TextUtils;

import com.VelveVia.yc.R;
import com.VelveVia.yc.api.HomeApi;
import com.VelveVia.yc.funMap.fragment.home.entity.HomeResourceEntity;
import com.alibaba.fastjson.JSON;
import com.lorrodex.base.api.RequestCallback;
import com.lorrodex.base.storage.FileStorage;
import com.lorrodex.base.util.ToastUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;


public class HomeBusinessIconManager {
	/**
	 * Shared by getResourceEntity, parseCache and fetchResources; it stays null until a load or
	 * fetch yields an entity.
	 */
	private static HomeResourceEntity resourceEntity;
	
	private static HomeResourceEntity loadEntity() {
		// The read and parse run on a new thread, but task.get() below blocks the caller until
		// they finish, so the method returns only after the file has been handled.
		final FutureTask<HomeResourceEntity> task =new FutureTask<HomeResourceEntity>(new Callable<HomeResourceEntity>() {

			@Override
			public HomeResourceEntity call() throws Exception {
				String content = readCacheFile();
				HomeResourceEntity entity = null;
				// A missing or empty file gives "" from readCacheFile, so nothing is parsed and
				// the result is null.
				if(!TextUtils.isEmpty(content)){
					entity = JSON.parseObject(content, HomeResourceEntity.class);
				}
				return entity;
			}
		});
		new Thread(task).start();
		HomeResourceEntity entity = null;
		try {
			entity = task.get();
		} catch (Exception e) {
			File file =FileStorage.getHomeResourceFile();
			if(file.exists()){
				file.delete();
			}
		}
		
		return entity;
	}
	
    /**
     * @MethodName readCacheFile 
     * @Description 获取缓存文件
     * @return 缓存的数据
     */
    private static String readCacheFile() {
        StringBuffer content = new StringBuffer();
        File file = FileStorage.getHomeResourceFile();
        FileInputStream fileInputStream = null;
        BufferedReader bufferedReader = null;
        try {
            if (!file.exists()) {
                  return "";
            }
            fileInputStream = new FileInputStream(file);
            bufferedReader = new BufferedReader(new InputStreamReader(fileInputStream));
            String line;
            // Lines are appended with no separator, so a file holding the two lines "{" and "}"
            // yields "{}".
            while((line = bufferedReader.readLine()) != null) {
                content.append(line);
            }
          fileInputStream.close();
          bufferedReader.close();
        }catch (Exception e) {
            e.printStackTrace();
        }finally {
            // The streams are closed again here so they are released when reading throws before
            // the closes inside the try.
            if(fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if(bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return content.toString();
    }
    
    public static HomeResourceEntity getResourceEntity() {
    	// A null result leaves the field null, so each later call reads the file again until a
    	// load or fetch succeeds.
    	if(resourceEntity == null){
    		resourceEntity = loadEntity();
    	}
    	return resourceEntity;
    }
    
    private static void parseCache(String resultStr){
        if(!TextUtils.isEmpty(resultStr)){
            resourceEntity = JSON.parseObject(resultStr, HomeResourceEntity.class);
        } 
}
	
	public static void fetchResources(Context context, final callback.RequestCallback callback){
		HomeApi.queryChannelInfo(context, new RequestCallback() {
			
			@Override
			public void onSuccess(String response) {
				try{
					// An empty response ends here without calling the callback.
					if(TextUtils.isEmpty(response)){
						return;
					}
				    // The in-memory entity is replaced before its code is checked. A non-zero
				    // response restores the previous entity and is not written to the file.
				    HomeResourceEntity previous = resourceEntity;
				    parseCache(response);
					
					if (resourceEntity != null) {
			              int code = resourceEntity.getCode();
			              String msg = resourceEntity.getMessage();
			              // Only a code of 0 is saved and reported to the caller; for any other
			              // code the caller gets no callback, only the error toast with the server
			              // message.
			              if (code == 0) {
		                    	writeCacheFile(response);
		                    	if(callback != null)
		                    		callback.onSuccess();
			              } else {
			                  resourceEntity = previous;
			                  ToastUtil.showError(msg);
			              }
					 }
				}catch(Exception e){
					ToastUtil.showErrorRes(R.string.data_error);
				}
			}
			
			@Override
			public void onFailure(int arg0, Object arg1, Throwable arg2) {
				// Network failures are passed on to the caller's callback when one was given.
				if(callback != null)
					callback.onFailure();
			}
		});
	}
	
    /**
     * @MethodName writeCacheFile 
     * @Description 保存缓存文件
     */
    private static void writeCacheFile(String resultJson) {
        File file =FileStorage.getHomeResourceFile();
        FileOutputStream fileOutputStream = null;
        try {
            if(!file.exists()) {
                file.createNewFile();
            }
            // false opens the file for overwriting, so each saved response replaces the previous
            // one instead of being appended.
            fileOutputStream = new FileOutputStream(file,false);
            fileOutputStream.write(resultJson.getBytes("utf-8"));
            fileOutputStream.flush();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}

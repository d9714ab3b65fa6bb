/*
 * Downloads a file with HTTP GET on an AsyncTask background thread into the given File, then runs
 * a callback. doInBackground streams the response into the file. For URLs that do not contain
 * index.android.bundle, it also stores the hasCode value and BundleUpdate set to 1 in the
 * bundle_info preferences map. It returns 1 on success and 0 when the file is null or an IO error
 * is caught. onPostExecute then calls toUpdate whatever the result was.
 */
package com.altator.mall.model;

import android.content.Context;
import android.os.AsyncTask;

import com.altator.mall.util.PrefsHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Map;

/**
 * 下载更新包异步任务
 */

public class DownloadZipTask extends AsyncTask<String, Integer, Integer> {

	private String mUrl, mFileName;
	private File mFile;
	private String hasCode;
	private Context context;
	private OnBundleUpdateCallback callback;

	public DownloadZipTask(Context context, String url, String fileName, File file, String hasCode, OnBundleUpdateCallback callback) {
		super();
		this.context = context;
		mUrl = url;
		mFileName = fileName;
		mFile = file;
		this.hasCode = hasCode;
		this.callback = callback;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}

	@SuppressWarnings("resource")
	@Override
	protected Integer doInBackground(String... params) {

		InputStream is = null;
		FileOutputStream fos = null;
		try {
			URL url = new URL(mUrl);
			HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();
			httpURLConnection.setRequestMethod("GET");
			httpURLConnection.setDoInput(true);
			is = httpURLConnection.getInputStream();
			// The connection and input stream are already open at this check, so a null file still
			// costs a request; the finally block closes the stream.
			if (null == mFile) {
				return 0;
			}
			fos = new FileOutputStream(mFile);
			// A 1 MiB buffer; each pass writes exactly len bytes, so a short final read writes no
			// stale data.
			byte[] buffer = new byte[1024 * 1024];
			int len = 0;
			while ((len = is.read(buffer)) != -1) {
				fos.write(buffer, 0, len);
			}
			fos.flush();
			if (!mUrl.contains("index.android.bundle")) {//保存hasCode
				Map<String, Object> map = PrefsHelper.loadPrefs(context, "bundle_info");
				map.put("hasCode", hasCode);//保存hascode
				map.put("BundleUpdate", "1");
				PrefsHelper.savePrefs(map, context, "bundle_info");//保存更新
			}

			return 1;
		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				if (is != null)
					is.close();
				if (fos != null)
					fos.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		return 0;
	}

	@Override
	protected void onPostExecute(Integer result) {
		super.onPostExecute(result);
		if (null != callback) {
			callback.toUpdate();
		}
	}

	public interface OnBundleUpdateCallback {

		void toUpdate();
	}
}

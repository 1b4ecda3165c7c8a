/*
 * Parameterless callback pair reporting a file download's success or failure.
 */
package com.lorrodex.base.interfaces;

public interface IDownloadFileHandler {

	void onSuccess();

	void onFailure();
	
}

/*
 * Receives a file task's start, a ready File, and its TaskResult.
 */
package callback;

import d2.model.TaskResult;

import java.io.File;

public interface FileCallback {
	void onStart();
	void onFileReady(File file);
	void onComplete(TaskResult result);
}

/*
 * Reads a display label from an entity and applies a newly chosen file back to that entity.
 */
package com.kotcrab.vis.runtime.util.autotable;

import com.artemis.Entity;
import com.badlogic.gdx.files.FileHandle;

public interface ATSelectFileHandler {
	String getLabelValue (Entity entity);

	void applyChanges (Entity entity, FileHandle newFile);
}

package org.vwork.comm;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The files sent with a request: part name to local file path, in the order added.
 */
public class VFilesData {
	private final LinkedHashMap<String, String> mFiles = new LinkedHashMap<String, String>();

	public VFilesData add(String name, String path) {
		// Adding the same name again replaces its path but keeps its first place.
		mFiles.put(name, path);
		return this;
	}

	public Map<String, String> getFiles() {
		// Returns the live map, not a copy.
		return mFiles;
	}
}

/*
 * Opens the asset folder + name + ".json" through the Remotes context and parses its whole text as
 * one JSON object.
 */
package com.dortenia.whirlpoolacremote;

import java.io.InputStream;
import java.util.Scanner;

import org.json.JSONObject;

public class Utl {

	public static JSONObject getJSONObjectFromFile(String name, String folder) throws Exception
	{
		InputStream in = Remotes.getContext().getAssets().open(folder + name + ".json");
		try {
			// The "\A" delimiter makes next() return the entire stream; an empty file throws
			// NoSuchElementException instead.
			return new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
		} finally {
			in.close();
		}
	}
}

/*
 * Passes a File through as a resource without reading it. handles accepts any File, and decode
 * casts its Object argument to File and wraps it in b, ignoring width, height and options.
 */
package com.bumptech.glide.load.resource.file;

import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.c;
import com.bumptech.glide.load.engine.Resource;

import java.io.File;
import java.io.IOException;

public class FileDecoder implements ResourceDecoder {
  @Override
  public boolean handles(Object obj, c options) throws IOException {
    // Throws ClassCastException if obj is not a File.
    return handlesFile((File) obj, options);
  }

  /**
   * Every file is accepted; the options are not consulted.
   */
  public boolean handlesFile(File source, c options) {
    return true;
  }

  @Override
  public Resource decode(Object data, int width, int height, c options)
      throws IOException {
    return decodeFile((File) data, width, height, options);
  }

  // The file itself is the resource; nothing is decoded.
  public Resource<File> decodeFile(File source, int width, int height, c options) 
  {
    return new b(source);
  }

}

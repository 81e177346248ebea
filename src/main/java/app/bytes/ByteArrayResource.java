/*
 * Wraps a byte array as a Glide resource; the size Glide sees is the array length, and get returns
 * the stored array itself.
 */
package app.bytes;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.util.Preconditions;

/**
 * 以字节数组为内容的资源；回收时无需释放任何内容。
 */
public final class ByteArrayResource implements Resource<byte[]> {
  public final byte[] data;

  public ByteArrayResource(byte[] argument){
    super();
    // Rejecting null here lets getSize read data.length without a null check.
    Preconditions.checkNotNull(argument);
    this.data = argument;
  }

  @Override
  public int getSize(){
    return this.data.length;
  }

  @Override
  @NonNull
  public Class<byte[]> getResourceClass(){
    return byte[].class;
  }

  @Override
  @NonNull
  public byte[] get(){
    return data;
  }

  @Override
  public void recycle() {}
}

/*
 * Converts a packed int pixel array into one gray byte per pixel at construction, then serves
 * single rows or the whole buffer from that copy. The crop origin is fixed at 0,0, so offsets
 * depend only on the stored width.
 */
package com.google.a;

public final class m
extends i {
        private final int width,height,
            left,top;

        private final byte[] luminances;

        public m(int width, int height, int[] pixels){
                super(width,height);
                this.width=width;
                this.height=height;
                left=0;//设置开始截屏点坐标为0，0
                top=0;
                byte[] grayPixels = new byte[width * height];
                for (int i = 0; i < width * height; i++) {
                    // green is weighted twice
                    int r = (pixels[i] >> 16) & 0xFF;
                    int g = (pixels[i] >> 8) & 0xFF;
                    int b = pixels[i] & 0xFF;
                    // Gray is (r + 2g + b) / 4, so 0xFF804020 gives (128 + 64 + 64 + 32) / 4 = 72.
                    // The alpha byte is dropped, and values above 127 become negative bytes, so a
                    // reader must mask with 0xFF to get 0 to 255.
                    grayPixels[i] = (byte) ((r + g + g + b) / 4);
                }
                luminances=grayPixels;
        }

  @Override
  public byte[] a(int y, byte[] row) {
    if (y < 0 || y >= c()) {
      throw new IllegalArgumentException("Requested row is outside the image: " + y);
    }
    int width = b();
    if (row == null || row.length < width) {
      row = new byte[width];
    }
    // For a 10-pixel-wide image, row 2 starts at index (0 + 2) * 10 + 0 = 20.
    int offset = (top + y) * this.width + left;
    System.arraycopy(luminances, offset, row, 0, width);
    return row;
  }


  @Override
  public byte[] a() {
    int width = b();
    int height = c();    
    if(width!=this.width || height!=this.height){
      int area = width * height;
      byte[] matrix = new byte[area];
      int inputOffset = top * this.width + left;
      if (width == this.width) {
        System.arraycopy(luminances, inputOffset, matrix, 0, area);
      } else {
        byte[] yuv = luminances;
        for (int y = 0; y < height; y++) {
          int outputOffset = y * width;   
          System.arraycopy(yuv, inputOffset, matrix, outputOffset, width);
          inputOffset += this.width;
        }
      }        
      return matrix;
    }else{
      return luminances;
      
    }
  }

}

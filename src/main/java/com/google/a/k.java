/*
 * Maps a requested output format to a writer object and hands the whole request to it. The
 * four-argument a passes null hints to the five-argument a, which builds a new writer on every
 * call, so no state is kept between calls. A format with no matching case ends in
 * IllegalArgumentException.
 */
package com.google.a;

import com.google.a.e.ab;
import com.google.a.e.f;

import java.util.Map;

public final class k implements t {
  public com.google.a.b.b_2 a(String contents, a_2 format, int width, int height) throws u {
    return this.a(contents, format, width, height, null);
  }

  @Override
  public com.google.a.b.b_2 a(String contents, a_2 format, int width, int height, Map<g_2, ?> hints) throws u {
    t writer;
    // Each supported format constant picks its own writer class. The chosen writer then receives
    // the same contents, format, width, height and hints unchanged.
    switch (format) {
      case EAN_8: {
        writer = new com.google.a.e.l();
        break;
      }
      case UPC_E: {
        writer = new ab();
        break;
      }
      case EAN_13: {
        writer = new com.google.a.e.j();
        break;
      }
      case UPC_A: {
        writer = new com.google.a.e.u();
        break;
      }
      case QR_CODE: {
        writer = new com.google.a.g.b_2();
        break;
      }
      case CODE_39: {
        writer = new f();
        break;
      }
      case CODE_93: {
        writer = new com.google.a.e.h();
        break;
      }
      case CODE_128: {
        writer = new com.google.a.e.d_2();
        break;
      }
      case ITF: {
        writer = new com.google.a.e.o();
        break;
      }
      case PDF_417: {
        writer = new com.google.a.f.d_2();
        break;
      }
      case CODABAR: {
        writer = new com.google.a.e.b_2();
        break;
      }
      case DATA_MATRIX: {
        writer = new com.google.a.c.b_2();
        break;
      }
      case AZTEC: {
        writer = new com.google.a.a.c_2();
        break;
      }
      default: {
        throw new IllegalArgumentException("No encoder available for format " + format);
      }
    }
    return writer.a(contents, format, width, height, hints);
  }
}

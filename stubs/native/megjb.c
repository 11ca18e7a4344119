/* Stand-in for the Unicom SDK's native library (libmegjb.so): the Java side only loads it; it holds nothing. */

package com.evrezo.platform;

/**
 * Bitcode of the "memory" RenderScript kernel, as llvm-rs-cc would generate it for ScriptC_memory.
 * The kernel's .rs source is not in the tree, so there is no bitcode to embed: both arrays are
 * empty.
 */
public class memoryBitCode {

    private static final byte[] BITCODE_32 = new byte[0];
    private static final byte[] BITCODE_64 = new byte[0];

    public static byte[] getBitCode32() {
        return BITCODE_32;
    }

    public static byte[] getBitCode64() {
        return BITCODE_64;
    }
}

/*
 * Builds the header from the PCM byte count alone, writing the fields in little-endian order into
 * a fixed 44-byte buffer.
 */
package com.tencent.eyeplan.audio;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

/**
 * The 44-byte RIFF/WAVE header for 16-bit mono PCM at 16 kHz, the recogniser's format.
 */
public class WavHeader {
	private static final int SAMPLE_RATE = 16000;
	private final int pcmLength;

	public WavHeader(int pcmLength) {
		this.pcmLength = pcmLength;
	}

	public byte[] toByteArray() {
		ByteBuffer header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
		// The RIFF size counts everything after this field, which is 36 more header bytes plus the
		// data; for example, 32,000 bytes of PCM gives 32,036.
		header.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + pcmLength);
		header.put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16);
		// Format 1 is PCM, with 1 channel at 16,000 samples per second; the byte rate is 16,000 *
		// 2 = 32,000, as each sample is 2 bytes.
		header.putShort((short) 1).putShort((short) 1).putInt(SAMPLE_RATE).putInt(SAMPLE_RATE * 2);
		// Block align is 2 bytes per frame, with 16 bits per sample.
		header.putShort((short) 2).putShort((short) 16);
		header.put("data".getBytes(StandardCharsets.US_ASCII)).putInt(pcmLength);
		return header.array();
	}
}

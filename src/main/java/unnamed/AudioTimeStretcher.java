package unnamed;

import com.google.android.exoplayer2.util.Assertions;

import java.nio.ShortBuffer;
import java.util.Arrays;

/**
 * Changes the speed and pitch of interleaved 16-bit PCM. Counts are in frames of one sample per
 * channel, and array indices are in samples (frame * numChannels).
 */
public final class AudioTimeStretcher {

  /** The highest pitch searched for, in Hertz; it sets the shortest pitch period. */
  private static final int MAX_PITCH_HZ = 400;

  /** The lowest pitch searched for, in Hertz; it sets the longest pitch period. */
  private static final int MIN_PITCH_HZ = 65;

  /**
   * The pitch search bounds are in frames. At 44100 Hz they are 44100 / 400 = 110 and 44100 / 65 =
   * 678.
   */
  public final int numChannels;
  public final int minPeriod;
  public final int maxPeriod;

  /**
   * At 44100 Hz this is 1356 frames. processFrames does nothing until this many input frames are
   * buffered.
   */
  public final int chunkSize;

  /** A temporary buffer of size {@code chunkSize} used for downsampling. */
  public final short[] downsampleBuffer;

  /**
   * Each buffer group has a capacity in frames, an array of capacity * numChannels, and a count of
   * valid frames held at the front.
   */
  public int inputCapacity;
  public short[] inputBuffer;
  public int inputFrames;

  public int outputCapacity;
  public short[] outputBuffer;
  public int outputFrames;

  public int pitchCapacity;
  public short[] pitchBuffer;
  public int pitchFrames;

  /**
   * Average per-frame differences of the best and worst periods from the last findPitchPeriod
   * call. computePeriod uses them to decide whether to keep prevPeriod.
   */
  public int minDiff;
  public int maxDiff;
  public int prevMinDiff;
  public int prevPeriod;
  /**
   * Input frames still to copy unchanged to output after a period was dropped or repeated. This
   * spreads the speed change over more audio.
   */
  public int skipFrames;

  /** The sample rate of the processing audio. */
  public final int sampleRate;

  /** Position within the current resampling cycle, in input frames. */
  public int rateIndex;

  /** Output frames produced within the current resampling cycle. */
  public int rateCount;

  public float speed;
  public float pitch;

  /**
   * Creates a new audio stretcher.
   *
   * @param sampleRate The input sample rate, in Hertz.
   * @param numChannels The number of channels.
   */
  public AudioTimeStretcher(int sampleRate, int numChannels) {
    this.sampleRate = sampleRate;
    this.numChannels = numChannels;

    minPeriod = sampleRate / MAX_PITCH_HZ;
    maxPeriod = sampleRate / MIN_PITCH_HZ;

    // Twice the longest period, since the pitch search compares a period with the one after it.
    chunkSize = 2 * maxPeriod;

    downsampleBuffer = new short[chunkSize];

    inputCapacity = chunkSize;
    inputBuffer = new short[inputCapacity * numChannels];

    outputCapacity = chunkSize;
    outputBuffer = new short[outputCapacity * numChannels];

    pitchCapacity = chunkSize;
    pitchBuffer = new short[pitchCapacity * numChannels];

    rateIndex = 0;
    rateCount = 0;

    prevPeriod = 0;

    speed = 1.0f;
    pitch = 1.0f;
  }

  /**
   * Copies as many output frames as fit into {@code to} and removes them from the output buffer.
   */
  public void readOutput(ShortBuffer to) {
    // Limited both by the space in the destination and by the frames available. Leftover output is
    // shifted to the front.
    int samplesToWrite = Math.min(to.remaining() / numChannels, outputFrames);

    to.put(outputBuffer, 0, samplesToWrite * numChannels);

    // Update output buffer
    outputFrames -= samplesToWrite;
    System.arraycopy(
        outputBuffer,
        samplesToWrite * numChannels,
        outputBuffer,
        0,
        outputFrames * numChannels);
  }

  public void setPitch(float pitch) {
    this.pitch = pitch;
  }

  public void setSpeed(float speed) {
    this.speed = speed;
  }

  /**
   * Moves output frames from startOutputIndex onward to the end of the pitch buffer and truncates
   * output there. Capacity grows by half plus the amount needed.
   */
  public final void copyToPitchBuffer(int startOutputIndex) {
    int frameStretchCount = outputFrames - startOutputIndex;
    if (pitchFrames + frameStretchCount > pitchCapacity) {
      pitchCapacity += (pitchCapacity / 2) + frameStretchCount;
      pitchBuffer = Arrays.copyOf(pitchBuffer, pitchCapacity * numChannels);
    }
    System.arraycopy(
        outputBuffer,
        startOutputIndex * numChannels,
        pitchBuffer,
        pitchFrames * numChannels,
        frameStretchCount * numChannels);
    outputFrames = startOutputIndex;
    pitchFrames += frameStretchCount;
  }

  public final void removePitchFrames(int frameCount) {
    if (frameCount == 0) {
      return;
    }

    System.arraycopy(
        pitchBuffer,
        frameCount * numChannels,
        pitchBuffer,
        0,
        (pitchFrames - frameCount) * numChannels);
    pitchFrames -= frameCount;
  }

  public final void removeInputFrames(int frameCount) {
    int remainingFrames = inputFrames - frameCount;
    // frameCount must not exceed inputFrames, or the copy length turns negative.
    System.arraycopy(
        inputBuffer, frameCount * numChannels, inputBuffer, 0, remainingFrames * numChannels);
    inputFrames = remainingFrames;
  }

  /**
   * Writes to this stretcher's input.
   */
  public void writeInput(ShortBuffer from) {
    int frameCount = from.remaining() / numChannels;
    ensureInputCapacity(frameCount);
    // Reads whole frames only, so a trailing partial frame stays in from.
    from.get(inputBuffer, inputFrames * numChannels, frameCount * numChannels * 2 / 2);
    inputFrames += frameCount;
    processBuffer();
  }

  /**
   * Flushes the stretcher's output by filling the internal buffer with trailing zeros. The samples
   * are discarded after processing.
   */
  public void flush() {
    // Predicts the output length the pending input should give. With 1000 input frames, speed 2
    // and pitch 1, 1000 / 2 = 500 frames are added to outputFrames.
    float frameNeeded = inputFrames / (speed / pitch) + pitchFrames;
    int totalFrames = outputFrames + (int) (frameNeeded / pitch + 0.5f);
    // Appends 2 * chunkSize silent frames so the real tail gets the lookahead that processFrames
    // requires.
    ensureInputCapacity(2 * chunkSize + inputFrames);
    for (int s = 0; s < 2 * chunkSize * numChannels; s++) {
      inputBuffer[inputFrames * numChannels + s] = 0;
    }
    inputFrames += chunkSize * 2;
    processBuffer();
    // Throw away any surplus we might have.
    if (outputFrames > totalFrames) {
      outputFrames = totalFrames;
    }
    // Empty everything
    inputFrames = 0;
    skipFrames = 0;
    pitchFrames = 0;
  }

  public int getOutputFrames() {
    return outputFrames;
  }

  public final void appendToOutput(short[] buffer, int startFrame, int frameCount) {
    ensureOutputCapacity(frameCount);
    System.arraycopy(
        buffer, startFrame * numChannels, outputBuffer, outputFrames * numChannels, frameCount * numChannels);
    outputFrames += frameCount;
  }

  public final void ensureInputCapacity(int additionalFrames) {
    if (inputFrames + additionalFrames > inputCapacity) {
      inputCapacity += (inputCapacity / 2) + additionalFrames;
      inputBuffer = Arrays.copyOf(inputBuffer, inputCapacity * numChannels);
    }
  }

  /**
   * Copies at most chunkSize pending skip frames unchanged and returns how many input frames were
   * consumed.
   */
  public final int drainSkipFrames(int startingOffset) {
    final int framesToSkip = Math.min(chunkSize, skipFrames);
    appendToOutput(inputBuffer, startingOffset, framesToSkip);
    skipFrames -= framesToSkip;
    return framesToSkip;
  }

  public final void downsampleInput(short[] samples, int offset, int step) {
    // Averages each group of step frames across all channels into one mono value. With 2 channels
    // and step 11, each value sums 22 samples. Fills chunkSize / step entries.
    int scaledChunkSize = chunkSize / step;
    int consume = step * numChannels;
    int startIndex = offset * numChannels;

    for (int i = 0; i < scaledChunkSize; ++i) {
      int sum = 0;
      for (int j = 0; j < consume; ++j) {
        sum += samples[i * consume + startIndex + j];
      }
      int sample = sum / consume;
      downsampleBuffer[i] = (short) sample;
    }
  }

  /**
   * Returns the period in [min, max] that best matches the period after it, by summed absolute
   * difference. It reads samples up to index startFrame * numChannels + 2 * max.
   */
  public final int findPitchPeriod(short[] samples, int startFrame, int min, int max) {
    // Find the best frequency match in the range, and given a sample skip count, determine
    // the difference between matching frames.
    int minDiff = 1;
    int maxDiff = 0;
    int bestPeriod = 0;
    int worstPeriod = 255;
    int inputIndex = startFrame * numChannels;

    for (int period = min; period <= max; period++) {
      int diff = 0;

      for (int i = 0; i < period; i++) {
        short sVal = samples[inputIndex + i];
        short pVal = samples[inputIndex + period + i];
        diff += sVal >= pVal ? sVal - pVal : pVal - sVal;
      }

      // Compares diff/period ratios by cross-multiplying. The starting values make the first
      // period win the minimum, and the first nonzero diff win the maximum. If min exceeds max,
      // the division below is by zero.
      if (diff * bestPeriod < minDiff * period) {
        minDiff = diff;
        bestPeriod = period;
      }
      if (diff * worstPeriod > maxDiff * period) {
        maxDiff = diff;
        worstPeriod = period;
      }
    }

    // Stored as the average difference per frame.
    this.minDiff = minDiff / bestPeriod;
    this.maxDiff = maxDiff / worstPeriod;

    return bestPeriod;
  }

  /**
   * Linearly interpolates the next sample by weighing <code>sample</code> and <code>nextSample
   * </code> by the rate value. Returns the interpolated value.
   */
  public final short interpolateSample(
      short[] samples, int sampleIndex, int rate, int numerator) {
    short sample = samples[sampleIndex];
    short nextSample = samples[sampleIndex + numChannels];
    // The two weights always sum to numerator and split it by the output position's distance from
    // this frame and the next. The next frame must exist.
    int totalWeight = (rateIndex + 1) * numerator;
    int firstWeight = totalWeight - rate * rateCount;
    totalWeight -= rateIndex * numerator;
    int secondWeight = totalWeight - firstWeight;
    return (short) ((firstWeight * sample + secondWeight * nextSample) / totalWeight);
  }

  public final void ensureOutputCapacity(int frameCount) {
    if (outputFrames + frameCount > outputCapacity) {
      outputCapacity += (outputCapacity / 2) + frameCount;
      outputBuffer = Arrays.copyOf(outputBuffer, outputCapacity * numChannels);
    }
  }


  public final boolean shouldKeepPrevPeriod(int diff, int maxDiff, boolean isNewPitchFrame) {
    // A zero difference or no previous period always takes the new period.
    if (diff == 0 || prevPeriod == 0) {
      return false;
    }

    // For a new pitch frame, the new period wins when maxDiff exceeds 3 * diff or diff is at most
    // 1.5 * prevMinDiff.
    if (isNewPitchFrame) {
      if (maxDiff > diff * 3) {
        // Choose new period.
        return false;
      }
      if (diff * 2 <= prevMinDiff * 3) {
        return false;
      }
    } else {
      if (diff <= prevMinDiff) {
        return false;
      }
    }

    return true;
  }

  public final int computePeriod(short[] samples, int inputIndex, boolean isNewPitchFrame) {
    // Find a pitch period.

    int skip = sampleRate > 4000 ? sampleRate / 4000 : 1;
    int period = 0;

    // For low sample rates, skip is set to 1.
    if (numChannels == 1 && skip == 1) {
      // Mono input at a low rate is searched directly.
      period = findPitchPeriod(samples, inputIndex, minPeriod, maxPeriod);
    } else {
      // Otherwise downsample.
      downsampleInput(samples, inputIndex, skip);
      period =
          findPitchPeriod(
              downsampleBuffer,
              0,
              minPeriod / skip,
              maxPeriod / skip);

      // The coarse result is scaled back and refined within skip * 4 frames each way. Coarse 20
      // with skip 11 gives 220, searched over 176..264.
      if (skip != 1) {
        // Resample to interpolate.
        period *= skip;
        int minP = period - (skip * 4);
        int maxP = period + (skip * 4);

        if (minP < minPeriod) {
          // Clamp this to minPeriod.
          minP = minPeriod;
        }
        if (maxP > maxPeriod) {
          // Clamp this to maxPeriod.
          maxP = maxPeriod;
        }

        // Search in original frame space
        if (numChannels == 1) {
          period = findPitchPeriod(samples, inputIndex, minP, maxP);
        } else {
          // A step of 1 only averages the channels, giving a full-rate mono copy to search.
          downsampleInput(samples, inputIndex, 1);
          period = findPitchPeriod(downsampleBuffer, 0, minP, maxP);
        }
      }
    }

    int retainedPeriod = period;
    if (shouldKeepPrevPeriod(minDiff, maxDiff, isNewPitchFrame)) {
      // Fix bad frequency detections.
      retainedPeriod = prevPeriod;
    }

    prevMinDiff = minDiff;
    // Records the detected period even when the previous one was returned.
    prevPeriod = period;
    return retainedPeriod;
  }

  /**
   * Blends one period into the next over newFrameCount frames and drops a period of input. Speed
   * must exceed 1. With period 100 and speed 1.5: skip = 100 * 0.5 / 0.5 = 100, so 300 input
   * frames become 200 output frames.
   */
  public final int changeSpeedUp(short[] samples, int inputIndex, float speed, int period) {
    int newFrameCount;

    if (speed >= 2.0f) {
      newFrameCount = (int) (period / (speed - 1.0f));
    } else {
      newFrameCount = period;
      skipFrames = (int) (period * (2.0f - speed) / (speed - 1.0f));
    }

    ensureOutputCapacity(newFrameCount);
    // Move the period frame to output.
    overlapAdd(
        newFrameCount,
        numChannels,
        outputBuffer,
        outputFrames,
        samples,
        inputIndex,
        samples,
        inputIndex + period);
    outputFrames += newFrameCount;
    return newFrameCount;
  }

  public final void processBuffer() {
    int originalOutputFrames = outputFrames;

    // The time stretch uses speed/pitch because pitch resampling also scales the length by
    // 1/pitch, so the total comes to speed.
    float ratio = speed / pitch;

    // Ratios within 0.001% of 1 pass input straight through, but pitch is still applied below.
    if (ratio > 1.00001 || ratio < 0.99999) {
      processFrames(ratio);
    } else {
      // Just copy it
      appendToOutput(inputBuffer, 0, inputFrames);
      inputFrames = 0;
    }

    if (pitch != 1.0f) {
      changePitch(pitch, originalOutputFrames);
    }
  }

  public final void changePitch(float pitch, int originalOutputFrames) {
    // Change the pitch by resampling the output frames written since originalOutputFrames.
    if (outputFrames == originalOutputFrames) {
      return;
    }

    // Each oldRate input frames yield newRate output frames. Both are halved together until
    // neither exceeds 16384, keeping the products in range. Pitch 2 at 44100 Hz ends at 5512 and
    // 11025.
    int newRate = (int) (sampleRate / pitch);
    int oldRate = sampleRate;

    while (newRate > (1 << 14) || oldRate > (1 << 14)) {
      newRate /= 2;
      oldRate /= 2;
    }

    // Move the output frames to pitch buffer so we can drain the sped-up output again into output
    copyToPitchBuffer(originalOutputFrames);

    int pitchIndex = 0;
    // Stops one frame early because interpolation reads the next frame. That frame is kept for the
    // next call.
    while (pitchIndex < pitchFrames - 1) {
      while ((rateIndex + 1) * newRate > rateCount * oldRate) {
        ensureOutputCapacity(1);

        for (int i = 0; i < numChannels; ++i) {
          outputBuffer[outputFrames * numChannels + i] =
              interpolateSample(pitchBuffer, pitchIndex * numChannels + i, oldRate, newRate);
        }

        ++rateCount;
        ++outputFrames;
      }

      ++rateIndex;
      if (rateIndex == oldRate) {
        rateIndex = 0;
        // A full cycle must produce exactly newRate frames.
        Assertions.checkState(rateCount == newRate);
        rateCount = 0;
      }
      ++pitchIndex;
    }
    removePitchFrames(pitchFrames - 1);
  }

  /**
   * Copies one period unchanged, then blends the following period back into it, so input is
   * repeated. Speed must be below 1. With period 100 and speed 0.75: skip = 100 * 0.5 / 0.25 =
   * 200, so 300 input frames become 400 output frames.
   */
  public final int changeSpeedDown(short[] samples, int inputIndex, float speed, int period) {
    int newFrameCount;
    // Move the period frames to output directly.

    if (speed < 0.5f) {
      newFrameCount = (int) (period * speed / (1.0f - speed));
    } else {
      newFrameCount = period;
      skipFrames = (int) (period * (2.0f * speed - 1.0f) / (1.0f - speed));
    }
    int frameToExtract = newFrameCount + period;
    ensureOutputCapacity(frameToExtract);
    System.arraycopy(
        samples, inputIndex * numChannels,
        outputBuffer,  outputFrames * numChannels,
        period * numChannels);
    // Move the first new sample frames into output.
    overlapAdd(
        newFrameCount,
        numChannels,
        outputBuffer,
        outputFrames + period,
        samples,
        inputIndex + period,
        samples,
        inputIndex);
    outputFrames += frameToExtract;
    return newFrameCount;
  }

  /** Removes input frames and put output to a buffer. Not guaranteed to be using all input frames */
  public final void processFrames(float speed) {
    if (inputFrames < chunkSize) {
      // Not enough input yet, need at least chunkSize.
      return;
    }

    int startingFrame = 0;
    // Loops while a full chunk remains ahead, since the pitch search reads up to 2 * maxPeriod
    // frames. Consumed frames are then removed.
    do {
      int frameInputRemoved;
      if (skipFrames > 0) {
        frameInputRemoved = drainSkipFrames(startingFrame);
      } else {
        frameInputRemoved = computePeriod(inputBuffer, startingFrame, true);
        if (speed > 1.f) { //speed up
          frameInputRemoved += changeSpeedUp(inputBuffer, startingFrame, speed, frameInputRemoved);
        } else { // slow down
          frameInputRemoved = changeSpeedDown(inputBuffer, startingFrame, speed, frameInputRemoved);
        }
      }
      startingFrame += frameInputRemoved;
    } while (startingFrame + chunkSize <= inputFrames);

    removeInputFrames(startingFrame);
  }

  /**
   * Crossfades each channel from rampDown to rampUp, with offsets in frames. With frameCount 4,
   * the rampDown weights are 4/4, 3/4, 2/4 and 1/4. A frameCount of 0 writes nothing.
   */
  public static void overlapAdd(
      int frameCount,
      int channelCount,
      short[] output,
      int outputOffset,
      short[] rampDown,
      int rampDownOffset,
      short[] rampUp,
      int rampUpOffset) {
    for (int i = 0; i < channelCount; ++i) {
      int o = outputOffset * channelCount + i;
      int u = rampUpOffset * channelCount + i;
      int d = rampDownOffset * channelCount + i;
      for (int t = 0; t < frameCount; ++t) {
        short rampDownSample = rampDown[d];
        short rampUpSample = rampUp[u];
        output[o] = (short) ((rampDownSample * (frameCount - t) + rampUpSample * t) / frameCount);
        o += channelCount;
        d += channelCount;
        u += channelCount;
      }
    }
  }
}

/*
 * Immutable record of a renderer index, group index and track index together with the m0.a1_2
 * value given for that track.
 */
package app.batch;

public final class IndexEntry {

  public final int rendererIndex;
  public final int groupIndex;
  public final int trackIndex;

  public final m0.a1_2 mediaFormat;

  public IndexEntry(int rendererIndex, int groupIndex, int trackIndex, m0.a1_2 mediaFormat) {
    this.rendererIndex = rendererIndex;
    this.groupIndex = groupIndex;
    this.trackIndex = trackIndex;
    this.mediaFormat = mediaFormat;
  }
  
} // class IndexEntry

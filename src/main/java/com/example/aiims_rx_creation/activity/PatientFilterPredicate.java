/*
 * Tests a PatientRecord by mode: mode 0 passes records whose primaryFlag is "1", and any other
 * mode checks secondaryFlag instead.
 */
package com.example.aiims_rx_creation.activity;

import com.example.aiims_rx_creation.model.PatientRecord;

import java.util.function.Predicate;

public final class PatientFilterPredicate implements Predicate {
  public final int mode;

  public PatientFilterPredicate(final int mode) {
      this.mode = mode;
  }

  @Override
  public final boolean test(final Object o) {
    switch (this.mode) {
      default:
        // A null flag fails the test, since "1".equals(null) returns false.
        return "1".equals(((PatientRecord)o).secondaryFlag);
      case 0:
        return "1".equals(((PatientRecord)o).primaryFlag);
    }
  }
}

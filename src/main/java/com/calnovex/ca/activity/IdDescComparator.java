/*
 * Orders DetailRecords by their unit string parsed as an int, largest first: units "12" and "3"
 * compare as -1, so 12 sorts before 3.
 */
package com.calnovex.ca.activity;

import java.util.Comparator;

import com.calnovex.model.DetailRecord;

class IdDescComparator implements Comparator {

  final PmHistoryActivity activity;

  IdDescComparator(PmHistoryActivity activity) {
    this.activity = activity;
  }
  @Override
  public int compare(Object o1, Object o2) {

    DetailRecord g1 = (DetailRecord) o1;// 强制转换
    DetailRecord g2 = (DetailRecord) o2;
    // A unit that is not an integer string makes parseInt throw NumberFormatException.
    int gid1 = Integer.parseInt(g1.getUnit()) ;
    int gid2 = Integer.parseInt(g2.getUnit()) ;
    return gid1 > gid2 ? -1 : (gid1 < gid2 ? 1 : 0);

  }
}

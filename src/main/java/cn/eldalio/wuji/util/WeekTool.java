/*
 * Turns weekday codes and lists of teaching-week numbers into display labels. getWeekName maps a
 * code to its label through SelectUtil.WEEKDAYS. getWeekInfo sorts the week numbers, uses
 * isContinue to spot an every-other-week run, and otherwise groups consecutive weeks into ranges.
 */
package cn.eldalio.wuji.util;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

public class WeekTool {

    /**
     * Returns the label of the first WEEKDAYS entry whose value equals the code exactly; an
     * unmatched code gets a fixed fallback label instead of null.
     */
    public static String getWeekName(String weekday) {
        Optional<SelectDO> optional = SelectUtil.WEEKDAYS.stream().filter(selectDO -> selectDO.value.equals(weekday)).findFirst();
        if (optional.isPresent()) {
            return optional.get().label;
        } else {
            return "异常";
        }
    }

    /**
     * 连续的周，比如是单周都返回true
     * @param step 每个周次之间的差距，比如单周就是2，单双周就是1
     */
    public static boolean isContinue(List<Integer> fixWeeks, int step) {
        // Lists with fewer than two weeks never count as a run, so [3] gives false.
        if (fixWeeks.isEmpty() || fixWeeks.size() < 2) {
            return false;
        } else {
            // The list is not sorted here, so it must already be ascending; for example, [1,3,5]
            // with step 2 gives true, and [1,3,6] stops at 6 because 6-2 is not 3.
            int pre = fixWeeks.get(0);
            for (int i = 1; i < fixWeeks.size(); i++) {
                int week = fixWeeks.get(i);
                if (week - step != pre) {
                    return false;
                }
                pre = week;
            }
        }
        return true;
    }

    public static String getWeekInfo(List<Integer> fixWeeks, String defaultLabel) {
        // An empty list gives defaultLabel, and a single week gives just that number, so [4] gives
        // "4周".
        if (fixWeeks.isEmpty()) {
            return defaultLabel;
        } else if (fixWeeks.size() < 2) {
            return String.valueOf(fixWeeks.get(0)) + "周";
        }
        // The sort works on a new list, so the caller's list keeps its order.
        fixWeeks = fixWeeks.stream().sorted().collect(Collectors.toList());
        int start = fixWeeks.get(0);
        int end = fixWeeks.get(fixWeeks.size() - 1);
        if (isContinue(fixWeeks, 2)) {
            // The parity of the first week picks the suffix: [1,3,5] gives "1-5单周" and [2,4,6]
            // gives "2-6双周".
            return start + "-" + end + (start % 2 == 0 ? "双周" : "单周");
        }
        // Trace for [1,2,3,5,7,8]: the gap at 5 adds "1-3", the gap at 7 adds the single "5", and
        // the last step 7 to 8 adds "7-8".
        List<String> weekWordList = new ArrayList<>();
        for (int i = 1; i < fixWeeks.size(); i++) {
            int pre = fixWeeks.get(i - 1);
            int week = fixWeeks.get(i);
            if (week - pre == 1) {
                if (i == fixWeeks.size() - 1) {
                    weekWordList.add(start + "-" + week);
                }
                continue;
            }
            if (start != pre) {
                weekWordList.add(start + "-" + pre);
            } else {
                weekWordList.add(start + "");
            }
            if (i == fixWeeks.size() - 1) {
                weekWordList.add(week + "");
            }
            start = week;
        }
        return MyCollectionTool.join(weekWordList) + "周";
    }
}

/*
 * Instance helpers that format and parse dates, build arrays of time-slot labels, and turn a
 * ConsumeScheme into one line of text about its hours and weekdays. Much of the formatting goes
 * through formatDate, which builds a new SimpleDateFormat on each call and so uses the default
 * time zone and locale. describeScheme joins the begin and end times with describeHours and
 * describeDays. describeDays walks a Monday-first array of day flags, where 1 marks a selected
 * day, using weekdayName, hasPrevDay and hasNextDay.
 */
package com.dravofen.em.util;

import android.annotation.SuppressLint;
import android.util.Log;

import com.dravofen.common.model.ConsumeScheme;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@SuppressLint("SimpleDateFormat")
public class DateUtil {
    public String formatDate(Date date, String pattern) {
        return new SimpleDateFormat(pattern).format(date);
    }
    
    public int hoursBetween(Date from, Date to){
        // Whole hours only: the millisecond gap is truncated toward zero, so 90 minutes gives 1,
        // and a to before from gives a negative count.
        return (int) ((to.getTime() - from.getTime()) / (1000 * 3600));
    }

    public String formatAmount(double val) {
        // At least one integer digit and exactly two decimals, e.g. 0.5 becomes 0.50 and 3 becomes
        // 3.00.
        return new DecimalFormat("#####0.00").format(val);
    }
    
    public String formatFloat(float val) {
        return new DecimalFormat("#####0.0").format(val);
    }
    
    public int getHourSlot(Date date){
        
        // Both branches give hour of day plus one, so the result runs 1 to 24: 00:15 gives 1 and
        // 13:40 gives 14.
        String hs = formatDate(date, "HH");
        int slot = Integer.parseInt(hs);
        if(slot == 0){
             slot = 1;
         }
        else{
            slot +=1;
        }
       return slot;
    }
    
    public int getMinute(Date date) {
        String ms = formatDate(date, "mm");
        return Integer.parseInt(ms);
    }
    
    public boolean isHalfHour(Date date){
        return getMinute(date)==30;
    }

    public Date parseDate(String dateStr, String pattern) {
        SimpleDateFormat sample = new SimpleDateFormat(pattern);
        Date date=null;
        try {
            date = (sample.parse(dateStr));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }
    
    public String getWeekdayEn(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // Day name in the default locale, not fixed to English.
        SimpleDateFormat formatter = new SimpleDateFormat("EEEE");
        return formatter.format(cal.getTime());
    }

    public String getChineseWeekday(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday.
        String w = String.valueOf(cal.get(Calendar.DAY_OF_WEEK));
        if ("1".equals(w)) {
            return "星期日";
        } else if ("2".equals(w)) {
            return "星期一";
        } else if ("3".equals(w)) {
            return "星期二";
        } else if ("4".equals(w)) {
            return "星期三";
        } else if ("5".equals(w)) {
            return "星期四";
        } else if ("6".equals(w)) {
            return "星期五";
        } else if ("7".equals(w)) {
            return "星期六";
        }
        return w;
    }
    public String groupByFour(String number){
        String split="";
        for(int i=0;i<number.length();i++){
            split+=number.charAt(i);
            // A space follows every fourth character unless it is the last, so 12345678 becomes
            // 1234 5678 and 123456789 becomes 1234 5678 9.
            if(i%4==3&&i+1<number.length()){
                split+=" ";
            }
        }
        return split;
    }
    public String formatDay(Date date){
        return formatDate(date, "yyyy-MM-dd");
    }
    public String formatHour(Date date){
        return formatDate(date, "HH");
    }

    public boolean isPhoneNumber(String number) {
        Pattern p = Pattern.compile("^[1][345789][0-9]{9}$"); // 验证手机号
        // Matches exactly 11 digits: a 1, then one of 3, 4, 5, 7, 8 or 9; any spaces or prefix
        // fail.
        Matcher m = p.matcher(number);
        return m.matches();
    }
   
    public static Date addHours(Date date, int hours) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.add(Calendar.HOUR, hours);
        return cal.getTime();
    }
    public String getMonthText(Date dateTime){
        String monthStr = formatDate(dateTime, "MM");
        int monthInt=Integer.parseInt(monthStr);
        // Drops the leading zero, so 03 becomes 3 while 11 is kept.
        if(monthInt<10){
            monthStr = "" + monthInt;
        }
        return monthStr;
    }
    public String formatChineseDate(Date dateTime) {
        // Example: month 3, day 5, a Tuesday at 14:30 gives 3月05 周二 14:30; the day keeps its
        // leading zero.
        String dayText = getMonthText(dateTime) + "月"
                + formatDate(dateTime, "dd");
        String weekDayText = getChineseWeekday(dateTime).replace("星期", "周");
        String hm = formatDate(dateTime, "HH:mm");
        return dayText + " " + weekDayText + " " + hm;
    }
    public int hourDiff(Date from,Date to){
        String fromText=formatDate(from, "HH");
        String toText=formatDate(to, "HH");
        int fromHour=Integer.parseInt(fromText);
        int toHour=Integer.parseInt(toText);
        // Only hours of day are compared, and an end hour below 10 counts as the next day, so
        // 22:00 to 02:00 gives 26 - 22 = 4.
        if(toHour<10){
            toHour+=24;
        }
        return toHour-fromHour;
    }
    public String describeHours(ConsumeScheme scheme) {
        if (scheme.hours > 0) {
            return " 任唱 " + scheme.hours + " 小时  ";
        } else {
            return "";
        }
    }
    public String describeDays(int[] days) {
        String dayTxt = "";
        for (int i = 0; i < days.length; i++) {
            if(days[i] == 1){
                boolean hasPrev = hasPrevDay(days, i);
                boolean hasNext = hasNextDay(days, i);
                
                // A day with selected days on both sides is folded into one 至 marker, and the
                // endsWith check stops a longer run from adding it again. Mon to Fri gives 周一 至周五,
                // while Mon and Wed give 周一 周三.
                if(!(hasPrev && hasNext)){
                    dayTxt += weekdayName(i);
                }
                else{
                    if(!dayTxt.endsWith("至")){
                        dayTxt += "至";
                    }
                }
            }
        }
        return dayTxt;
    }

    private String weekdayName(int i) {
        String txt = "";
        switch (i) {
        case 0:
            txt = "周一"; 
            break;
        case 1:
            txt = "周二";
            break;
        case 2:
            txt = "周三";
            break;
        case 3:
            txt = "周四";
            break;
        case 4:
            txt = "周五";
            break;
        case 5:
            txt = "周六";
            break;
        case 6:
            txt = "周日";
            break;
        }
        // Every name gets a trailing space; an index outside 0 to 6 yields just the space.
        txt += " ";
        return txt;
    }

    public boolean hasNextDay(int[] days, int i){
        // An index at either edge counts as having no neighbour rather than throwing.
        if(i+1 < days.length){
            return days[i+1]==1;
        }
        return false;
    }
    
    public boolean hasPrevDay(int[] days, int i){
        if(i-1 >=0){
            return days[i-1]==1;
        }
        return false;
    }
    public String[] formatDates(Date[] dates) {
        String format = "MM月dd日";
        // The result always has 14 entries: fewer dates leave null at the end, and more than 14
        // throw ArrayIndexOutOfBoundsException.
        String[] labels = new String[14];
        for (int i = 0; i < dates.length; ++i) {
            labels[i] = formatDate(dates[i], format);
        }
        return labels;
    }

    public Date[] getNextDays() {
        Date date = new Date();
        Date[] dates = new Date[14];
        for (int i = 0; i < dates.length; ++i) {
            // Each entry is the current moment plus i*24 hours, for 14 consecutive days starting
            // today.
            dates[i] = addHours(date, i * 24);
        }
        return dates;
    }
    public String[] hourLabels() {
        String[] slots = new String[24];
        for (int i = 0; i <24; i++) {
            // Zero-pads single digits, giving 00:00 through 23:00.
            if (i < 10) {
                slots[i] = "0" + i + ":00";
            }
            else{
                slots[i] = i + ":00";
            }
        }
        return slots;

    }
    public String[] timeSlots(boolean half) {
        String[] slots = new String[24];
        // half picks a :30 label for every hour, otherwise :00; either way there are 24 entries.
        if (half) {
            for (int i = 0; i < 24; ++i) {
                if (i < 10) {
                    slots[i] = "0" + i + ":30";
                } else {
                    slots[i] = i + ":30";
                }
            }
        } else {
            for (int i = 0; i < 24; ++i) {
                if (i < 10) {
                    slots[i] = "0" + i + ":00";
                } else {
                    slots[i] = i + ":00";
                }
            }
        }
        return slots;
    }
    

    public String[] halfHourSlots() {
        String[] slots = new String[48];
        int i = 0;
        for (int hour = 0; hour <= 23; hour++) {
            String h = "";
            if (hour < 10) {
                h = "0";
            }
            // The :00 label sits at index hour*2 and the :30 label at hour*2+1, so slot 19 is
            // 09:30.
            slots[i] = h + hour + ":00";
            i++;
            slots[i] = h + hour + ":30";
            i++;
        }
        return slots;
    }

    public Date nextHalfHour() {
        Date now = new Date();
        Date next=null;
        int ms = getMinute(now);
        // & binds tighter than |, so this covers minutes 0 to 29, and the result is :30 of the
        // current hour, e.g. 10:12 gives 10:30.
        if (ms < 30 & ms > 0 | ms == 0) {
            next = new Date(now.getYear(), now.getMonth(), now.getDate(), now.getHours(), 30, 0);
            return next;
        }
        else {
            // Minutes 30 to 59 move to the top of the next hour, e.g. 10:30 or 10:45 gives 11:00;
            // the lenient Date constructor carries an hour of 24 into the next day.
            if (ms > 30 | ms == 30 & ms < 60) {
                next = new Date(now.getYear(), now.getMonth(), now.getDate(), now.getHours() + 1, 0, 0);
                return next;
            }
        }
        return next;
    }
    
    private Date buildTime(Date date, int hour, int minute) {
        Log.d("123", date+"");
        Calendar cal= GregorianCalendar.getInstance();
        cal.set(Calendar.MONTH,2);
        cal.set(Calendar.DAY_OF_MONTH, 5);
        cal.set(Calendar.YEAR, 1);
        cal.set(Calendar.HOUR, 10+hour);
        Log.d("123", 11+"");
        cal.set(Calendar.MINUTE,minute);
        cal.set(Calendar.SECOND,0);
        date = cal.getTime();
        
        Log.d("123", date+"");
        return date;
    }
    public String describeScheme(ConsumeScheme scheme) {
        // Keep the order Monday first so it matches weekdayName's indexes.
        int[] days = { scheme.mon, scheme.tue, scheme.wed, scheme.thu, scheme.fri, scheme.sat, scheme.sun };
        String begin = formatDate(scheme.beginTime, "HH:mm");
        String end = formatDate(scheme.endTime, "HH:mm");
        return begin + " -" + end + describeHours(scheme) + "  " + describeDays(days);
    }
}

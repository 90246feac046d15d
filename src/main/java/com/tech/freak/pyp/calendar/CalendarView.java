/*
 * View contract through which the presenter replaces the displayed calendar rows with a new list.
 */
package com.tech.freak.pyp.calendar;

import com.tech.freak.mvp.BaseView;

import java.util.List;

public interface CalendarView extends BaseView {

    void updateData(List<CalendarItem> calendarItems);
}

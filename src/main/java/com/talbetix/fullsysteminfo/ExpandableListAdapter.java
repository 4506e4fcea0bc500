/*
 * Feeds an expandable list from a list of group header strings and a map from each header to its
 * child strings, drawing every child as a text row with a checkbox. Each child's check state lives
 * in ischildcheckboxchecked, keyed by the child's text, so it outlasts view recycling. The
 * constructor seeds that map and each checkbox listener updates it. Group and child ids are plain
 * positions, and hasStableIds reports false.
 */
package com.talbetix.fullsysteminfo;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ExpandableListAdapter implements android.widget.ExpandableListAdapter {

  private List<String> headers;
  private HashMap<String, List<String>> childs;
  /**
   * Keyed by child text, not position, so children with equal text in any groups share one check
   * state.
   */
  private HashMap<String, Boolean> ischildcheckboxchecked = new HashMap<>();
  private Context mcontext;

  public ExpandableListAdapter(List<String> header, HashMap<String, List<String>> child, Context context) {
    this.headers = header;
    this.childs = child;
    this.mcontext = context;
    // Every child starts checked. Each header must have an entry in the map, or child.get returns
    // null and the size call throws; getChild and getChildrenCount rely on the same rule.
    for(int  i=0;i<header.size();i++)
    {
      for(int j=0;j<child.get(header.get(i)).size();j++)
      ischildcheckboxchecked.put(child.get(header.get(i)).get(j),true);

    }
  }

  @Override
  public boolean areAllItemsEnabled() {
    return false;
  }

  @Override
  public Object getChild(int groupPosition, int childPosition) {
    return childs.get(headers.get(groupPosition)).get(childPosition);
  }

  @Override
  public long getChildId(int groupPosition, int childPosition) {
    return childPosition;
  }

  @Override
  public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, final ViewGroup parent) {
    final String childTitle = (String) getChild(groupPosition, childPosition);
    if (convertView == null) {
      convertView =  View.inflate(mcontext,R.layout.expandable_child,null);
    }
    TextView childContent = convertView.findViewById(R.id.child_text);
    CheckBox childCheckBox = convertView.findViewById(R.id.child_checkbox);
    // The new listener is attached before setChecked below. When a recycled row is rebound,
    // setChecked then fires this listener with the current child's title and writes back the value
    // just read, instead of firing the old listener and copying state onto the previous child.
    childCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
      ischildcheckboxchecked.put(childTitle,isChecked);

      }
    });
    childContent.setText(childTitle);
    // Relies on the constructor having seeded this title; the stored Boolean is unboxed here.
    childCheckBox.setChecked(ischildcheckboxchecked.get(childTitle));
    // Tags the checkbox with its group header so getViewsByTag can collect every checkbox of one
    // group under a parent view.
    childCheckBox.setTag(headers.get(groupPosition));
    return convertView;
  }

  /**
   * Walks the view tree depth first, so a nested group's matching descendants are added before the
   * group itself. Tags are compared with equals, so a String tag matches by content.
   */
  private static ArrayList<View> getViewsByTag(ViewGroup root, String tag) {
    ArrayList<View> views = new ArrayList<View>();
    final int childCount = root.getChildCount();
    for (int i = 0; i < childCount; i++) {
      final View child = root.getChildAt(i);
      if (child instanceof ViewGroup) {
        views.addAll(getViewsByTag((ViewGroup) child, tag));
      }
      final Object tagObj = child.getTag();
      if (tagObj != null && tagObj.equals(tag)) {
        views.add(child);
      }
    }
    return views;
  }

  @Override
  public int getChildrenCount(int groupPosition) {
    return childs.get(headers.get(groupPosition)).size();
  }

  @Override
  public long getCombinedChildId(long groupId, long childId) {
    return 0;
  }

  @Override
  public long getCombinedGroupId(long groupId) {
    return 0;
  }

  @Override
  public Object getGroup(int groupPosition) {
    return headers.get(groupPosition);
  }

  @Override
  public int getGroupCount() {
    return headers.size();
  }

  @Override
  public long getGroupId(int groupPosition) {
    return groupPosition;
  }

  @Override
  public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
    String headerTitle = (String) getGroup(groupPosition);
    if (convertView == null) {
      convertView = View.inflate(mcontext,R.layout.expandable_header,null);
    }
    TextView lblListHeader = convertView.findViewById(R.id.header_text);
    lblListHeader.setText(headerTitle);
    return convertView;
  }

  @Override
  public boolean hasStableIds() {
    return false;
  }

  @Override
  public boolean isChildSelectable(int groupPosition, int childPosition) {
    // Child rows are not selectable; interaction goes through each row's checkbox.
    return false;
  }

  @Override
  public boolean isEmpty() {
    return false;
  }

  @Override
  public void onGroupCollapsed(int groupPosition) {
  }

  @Override
  public void onGroupExpanded(int groupPosition) {
    Log.d("log","expanded");
  }

  @Override
  public void registerDataSetObserver(DataSetObserver observer) {
  }

  @Override
  public void unregisterDataSetObserver(DataSetObserver observer) {
  }

}

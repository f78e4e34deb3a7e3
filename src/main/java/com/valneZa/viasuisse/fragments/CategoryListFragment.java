/*
 * Lets the user choose which categories to show from a list where each tap toggles one item
 * through the adapter, then saves the chosen category ids and child ids as string preferences and
 * finishes the host activity with OK or CANCELED. onCreateView reads the saved ids into
 * categoryIdsModel, builds the list through fillCategoryList and attaches the adapter. On API 11
 * and up, the first tap opens an action mode whose spinner offers select all and unselect all;
 * below API 11 the options-menu check item does this. Each selection change rebuilds
 * categoryIdsModel from the adapter, and only finishActivityWithOkResult writes it to preferences.
 * m_change records whether anything was touched, which decides between OK and cancel.
 */
package com.valneZa.viasuisse.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Spinner;

import com.valneZa.fw.activity.ActivityHelper;
import com.valneZa.fw.core.CustomLogHandler;
import com.valneZa.fw.core.valneZaException;
import com.valneZa.viasuisse.R;
import com.valneZa.viasuisse.activities.CategoryActivity;
import com.valneZa.viasuisse.adapter.CategoryBaseAdapter;
import com.valneZa.viasuisse.core.CommonUtils;
import com.valneZa.viasuisse.core.ViasuisseConstants;
import com.valneZa.viasuisse.model.CategoryIdsModel;
import com.valneZa.viasuisse.parser.CategoryParser;
import com.valneZa.viasuisse.vo.CategoryVO;

import java.util.ArrayList;

@SuppressLint("NewApi") public class CategoryListFragment extends Fragment
{
   /**
    * Holds the most recently created menu, either the options menu or the action-mode menu;
    * updateCounter looks up the check item in it.
    */
   private Menu m_menu;
   protected static final String TAG = CategoryListFragment.class.getSimpleName();
   private ArrayList<CategoryVO> m_categoryList = null;
   private CategoryBaseAdapter m_categorybaseAdapter = null;
   private CategoryParser m_categoryParser = null;
   private int[] imageId;
   private ListView lv_categorylist;
   /**
    * Compared with 11 throughout to choose between the action-mode path and the options-menu check
    * item.
    */
   private int m_currentapiVersion = android.os.Build.VERSION.SDK_INT;
   private ActionMode.Callback mActionModeCallback;
   private ActionMode m_actionMode;
   private MenuItem m_menuItem;
   private MenuItem m_menuItemListeKarte;
   private int m_count = 0;
   private View m_view;
   /**
    * Set by any list tap or check-item press and never reset, so leaving after any touch counts as
    * a change.
    */
   public boolean m_change = false;
   private Spinner m_spinner;
   /**
    * Spinner labels for the action mode; the first entry shows the count, and the selection
    * listener matches the other entries by their text.
    */
   private String[] m_list;
   private ArrayAdapter<String> m_spinnerArrayAdapter;

   @Override
   public void onCreate(Bundle p_savedInstanceState)
   {
	  super.onCreate(p_savedInstanceState);
	  // Only when IS_RESTARTED; otherwise there are no icons and no menu, and onCreateView returns
	  // null.
	  if (ViasuisseConstants.IS_RESTARTED)
	  {
		 imageId = new int[] {R.drawable.ic_liste_verkehrslage_behinderung, R.drawable.ic_liste_strassenzustand, R.drawable.ic_liste_baustelle,
			 R.drawable.ic_liste_pass_eingeschraenktbefahrbar, R.drawable.ic_liste_autoverlad_eingeschraenktbefahrbar};
		 setHasOptionsMenu(true);
		 setMainScreenActionBar();
	  }
   }
   private CategoryIdsModel categoryIdsModel;

   public CategoryIdsModel getCategoryIdsModel()
   {
	  return categoryIdsModel;
   }
   @Override
   public void onActivityCreated(Bundle p_savedInstanceState)
   {
	  setHasOptionsMenu(true);
	  super.onActivityCreated(p_savedInstanceState);
	  if (!ViasuisseConstants.IS_RESTARTED)
	  {
	  }
   }
   @Override
   public void onPrepareOptionsMenu(Menu p_menu)
   {
	  super.onPrepareOptionsMenu(p_menu);
   }
   @Override
   public View onCreateView(LayoutInflater p_inflater, ViewGroup p_container, Bundle p_savedInstanceState)
   {
	  // The model is rebuilt on every view creation, so it starts from the saved preferences, with
	  // these defaults when nothing has been saved yet.
	  categoryIdsModel = new CategoryIdsModel();
	  categoryIdsModel.categoryIds = CommonUtils.getStringPref(getActivity(), "CATEGORY_IDS", "10");
	  categoryIdsModel.childIds = CommonUtils.getStringPref(getActivity(), "CATEGORY_DATA_IDS", "10,11,12,13,14,90");
	  if (ViasuisseConstants.IS_RESTARTED)
	  {
		 m_categoryList = new ArrayList<CategoryVO>();
		 m_view = p_inflater.inflate(R.layout.category_layout, p_container, false);
		 lv_categorylist = (ListView) m_view.findViewById(R.id.cl_lvCategory);
		 lv_categorylist.setLongClickable(false);
		 lv_categorylist.setDivider(null);
		 if ("CATEGORY_ID_SELECTION_NAME".equalsIgnoreCase(m_categoryList.toString()))
		 {
		 }
		 // This is null until a menu has been created, so on first creation the title is set later
		 // in onCreateOptionsMenu or onCreateActionMode instead.
		 if (m_menuItemListeKarte != null)
		 {
			String m_data = (String) getActivity().getIntent().getExtras().get("PARENT_CATEGORY");
			if (m_data.equalsIgnoreCase("VERKEHR"))
			{
			   m_menuItemListeKarte.setTitle(getString(R.string.MapButton));
			}
			else
			{
			   m_menuItemListeKarte.setTitle(getString(R.string.ListButton));
			}
		 }
		 fillCategoryList();
		 // The filtered list is written back to the shared static, and fillCategoryList reuses it
		 // next time instead of parsing again, setting their selected flags from the saved ids.
		 ViasuisseConstants.m_categoryList = m_categoryList;
		 m_categorybaseAdapter = new CategoryBaseAdapter(getActivity(), m_categoryList, imageId);
		 lv_categorylist.setAdapter(m_categorybaseAdapter);
		 // The counter starts from the adapter's value plus one for each item already selected;
		 // for example, 0 plus 3 selected items gives 3.
		 m_count = m_categorybaseAdapter.getCounter();
		 for (int m_i = 0; m_i < m_categoryList.size(); m_i++)
		 {
			if (m_categoryList.get(m_i).getSelected())
			{
			   m_count++;
			}
		 }
		 m_categorybaseAdapter.setCounter(m_count);
		 lv_categorylist.setOnItemClickListener(m_onItemClickListener);
		 // The callback exists only on API 11 and up, where the item click listener passes it to
		 // startActionMode.
		 if (m_currentapiVersion >= 11)
		 {
			mActionModeCallback = new ActionMode.Callback()
			{
			   @Override
			   public boolean onActionItemClicked(ActionMode p_mode, MenuItem p_item)
			   {
				  // Only the Karte item is handled, with the same rules as onOptionsItemSelected:
				  // changes with non-empty ids give OK, changes with empty ids show a dialog, and
				  // no changes give cancel. Unlike that path, it does not request the WEMF url
				  // first.
				  if (p_item.getItemId() == R.id.mnKarte)
				  {
					 if (m_change)
					 {
						if (!categoryIdsModel.categoryIds.equalsIgnoreCase(""))
						{
						   finishActivityWithOkResult();
						}
						else
						{
						   ActivityHelper.showDialog(getActivity(), 4, getActivity().getString(R.string.app_name),
							   getString(R.string.SelectOneCategory));
						}
					 }
					 else
					 {
						finishActivityWithCancelResult();
					 }
				  }
				  return false;
			   }
			   @Override
			   public boolean onCreateActionMode(ActionMode p_mode, Menu p_menu)
			   {
				  m_menu = p_menu;
				  MenuInflater m_inflater = p_mode.getMenuInflater();
				  m_inflater.inflate(R.menu.context_menu, p_menu);
				  // Titled as the map button when PARENT_CATEGORY is VERKEHR, and as the list
				  // button otherwise.
				  m_menuItemListeKarte = p_menu.findItem(R.id.mnKarte);
				  if (m_menuItemListeKarte != null)
				  {
					 String m_data = (String) getActivity().getIntent().getExtras().get("PARENT_CATEGORY");
					 if (m_data.equalsIgnoreCase("VERKEHR"))
					 {
						m_menuItemListeKarte.setTitle(getString(R.string.MapButton));
					 }
					 else
					 {
						m_menuItemListeKarte.setTitle(getString(R.string.ListButton));
					 }
				  }
				  return true;
			   }
			   @Override
			   public void onDestroyActionMode(ActionMode p_mode)
			   {
				  // Clearing the reference lets the next list tap start a fresh action mode.
				  m_actionMode = null;
			   }
			   @Override
			   public boolean onPrepareActionMode(ActionMode p_mode, Menu p_menu)
			   {
				  return false;
			   }
			};
		 }
		 return m_view;
	  }
	  return null;
   }
   @Override
   public void onResume()
   {
	  super.onResume();
   }
   /**
    * Reuses the shared list in ViasuisseConstants when it is non-empty, resetting each item's
    * selected flag from the saved ids; otherwise it parses the list anew. Both paths then go
    * through CommonUtils.getFilteredList.
    */
   public void fillCategoryList()
   {
	  if (ViasuisseConstants.m_categoryList != null && ViasuisseConstants.m_categoryList.size() > 0)
	  {
		 m_categoryList = ViasuisseConstants.m_categoryList;
		 // A picker left without confirming may have toggled these shared objects; the saved ids
		 // are shown again.
		 for (CategoryVO m_category : m_categoryList)
		 {
			// Wrapping both sides in commas makes the match exact per id: saved "10,12" becomes
			// ",10,12," and matches catid 12 but not catid 1.
			m_category.setSelected(("," + categoryIdsModel.categoryIds + ",").contains("," + m_category.getCatid() + ","));
		 }
	  }
	  else
	  {
		 m_categoryParser = new CategoryParser(getActivity());
		 m_categoryParser.parse();
		 m_categoryList = m_categoryParser.getParsedRegion();
	  }
	  m_categoryList = CommonUtils.getFilteredList(m_categoryList, getActivity());
   }
   /**
    * Used below API 11. When every adapter item is counted, the check item is left unchecked so
    * the next press unselects all; otherwise it is left checked so the next press selects all. The
    * ids are then recomputed.
    */
   public void updateCounter(int p_counter)
   {
	  try
	  {
		 // Any Throwable in this block, including one from a menu not yet created, is only logged,
		 // and the ids are then not recomputed.
		 MenuItem m_menuitem = m_menu.findItem(R.id.mnCheck);
		 if (p_counter == m_categorybaseAdapter.getCount())
		 {
			m_menuitem.setIcon(R.drawable.btn_check_on_holo_light);
			m_menuitem.setChecked(false);
		 }
		 else
		 {
			m_menuitem.setIcon(R.drawable.btn_check_on_disabled_holo_light);
			m_menuitem.setChecked(true);
		 }
		 setCategoryIds(m_categorybaseAdapter);
		 setChildCategoryIds(m_categorybaseAdapter);
	  }
	  catch (Throwable p_e)
	  {
		 CustomLogHandler.printErrorlog(p_e);
	  }
   }
   public void setMainScreenActionBar()
   {
	  // Casts the host to CategoryActivity and does nothing when there is no activity or action
	  // bar yet.
	  if (getActivity() != null && ((CategoryActivity) getActivity()).getSupportActionBar() != null)
	  {
		 ((CategoryActivity) getActivity()).getSupportActionBar().setTitle(getString(R.string.CategoryTitle));
		 ((CategoryActivity) getActivity()).getSupportActionBar().setIcon(R.drawable.verkehr_icon);
		 ((CategoryActivity) getActivity()).getSupportActionBar().setHomeButtonEnabled(true);
		 ((CategoryActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
	  }
   }
   @Override
   public void onCreateOptionsMenu(Menu p_menu, MenuInflater p_inflater)
   {
	  m_menu = p_menu;
	  p_inflater.inflate(R.menu.contextual_menu, p_menu);
	  m_menuItem = p_menu.findItem(R.id.mnCheck);
	  m_menuItemListeKarte = p_menu.findItem(R.id.mnKarte);
	  // The constant is written first in this comparison, so a missing extra gives the list title
	  // here instead of throwing.
	  String m_data = (String) getActivity().getIntent().getExtras().get("PARENT_CATEGORY");
	  if ("VERKEHR".equalsIgnoreCase(m_data))
	  {
		 m_menuItemListeKarte.setTitle(getString(R.string.MapButton));
	  }
	  else
	  {
		  m_menuItemListeKarte.setTitle(getString(R.string.ListButton));
	  }
	  // The check item starts checked, so its first press selects all; it is hidden on API 11 and
	  // up, where the action-mode spinner takes over.
	  m_menuItem.setChecked(true);
	  if (m_currentapiVersion >= 11)
	  {
		 m_menuItem.setVisible(false);
	  }
	  else
	  {
		 m_menuItem.setVisible(true);
	  }
	  super.onCreateOptionsMenu(p_menu, p_inflater);
   }
   @Override
   public boolean onOptionsItemSelected(MenuItem p_item)
   {
	  int id = p_item.getItemId();
	  if (id == R.id.mnKarte)
	  {
		 if (m_change)
		 {
			// Empty ids mean nothing is selected; the dialog keeps the user on the screen. A
			// failing WEMF request is only logged and does not stop the OK result.
			if (!categoryIdsModel.categoryIds.equalsIgnoreCase(""))
			{
			   try
			   {
				  CommonUtils.requestWEMFUrlIfNeeded(getActivity());
			   }
			   catch (valneZaException p_e)
			   {
				  CustomLogHandler.printErrorlog(p_e);
			   }
			   finishActivityWithOkResult();
			}
			else
			{
			   ActivityHelper.showDialog(getActivity(), 4, getActivity().getString(R.string.app_name),
				   getString(R.string.SelectOneCategory));
			}
		 }
		 else
		 {
			finishActivityWithCancelResult();
		 }
	  }
	  else if (id == R.id.mnCheck)
	  {
		 // Each press counts as a change, even when the resulting selection is the same as the
		 // saved one.
		 m_change = true;
		 if (p_item.isChecked())
		 {
			p_item.setIcon(R.drawable.btn_check_on_holo_light);
			p_item.setChecked(false);
			selectItem(true);
		 }
		 else
		 {
			p_item.setIcon(R.drawable.btn_check_on_disabled_holo_light);
			p_item.setChecked(true);
			selectItem(false);
		 }
		 return true;
	  }
	  else if (id == android.R.id.home)
	  {
		 // An empty selection blocks leaving through home with a dialog, even when nothing was
		 // changed.
		 if (!categoryIdsModel.categoryIds.equalsIgnoreCase(""))
		 {
			if (m_change)
			{
			   finishActivityWithOkResult();
			}
			else
			{
			   finishActivityWithCancelResult();
			}
		 }
		 else
		 {
			ActivityHelper.showDialog(getActivity(), 4, getActivity().getString(R.string.app_name),
				getString(R.string.SelectOneCategory));
		 }
	  }
	  // Every branch except the check item falls through to the superclass result.
	  return super.onOptionsItemSelected(p_item);
   }
   /**
    * Each tap toggles one item through updateValue, redraws the list and reports the new counter
    * to whichever path fits the API level.
    */
   AdapterView.OnItemClickListener m_onItemClickListener = new AdapterView.OnItemClickListener()
   {
	  @Override
	  public void onItemClick(AdapterView<?> p_adapterView, View p_view, int p_position, long p_id)
	  {
		 if (m_currentapiVersion >= 11)
		 {
			if (m_actionMode == null)
			{
			   // Started once; later taps reuse it until onDestroyActionMode clears the reference.
			   m_actionMode = getActivity().startActionMode(mActionModeCallback);
			}
		 }
		 m_categorybaseAdapter.updateValue(p_position);
		 m_categorybaseAdapter.notifyDataSetChanged();
		 m_change = true;
		 if (m_currentapiVersion >= 11)
		 {
			updateSelectionvalue(m_categorybaseAdapter.getCounter());
		 }
		 else
		 {
			updateCounter(m_categorybaseAdapter.getCounter());
		 }
	  }
   };
   /**
    * With a positive count it titles the action mode and sets a newly built spinner as its custom
    * view; at zero it finishes the action mode, whose destroy callback clears m_actionMode. The
    * ids are recomputed in both cases.
    */
   public void updateSelectionvalue(int p_counter)
   {
	  if (p_counter > 0)
	  {
		 m_actionMode.setTitle(p_counter + " " + getString(R.string.android_selected));
		 m_list = new String[] {p_counter + " " + getString(R.string.android_selected), getString(R.string.android_select_all),
			 getString(R.string.android_unselect_all)};
		 m_spinner = new Spinner(getActivity());
		 m_spinnerArrayAdapter = new ArrayAdapter<String>(((CategoryActivity) getActivity()).getSupportActionBar().getThemedContext(),
			 android.R.layout.simple_list_item_1, m_list);
		 m_spinner.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		 m_spinner.setAdapter(m_spinnerArrayAdapter);
		 m_actionMode.setCustomView(m_spinner);
		 m_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
		 {
			@Override
			public void onItemSelected(AdapterView<?> p_arg0, View p_arg1, int p_position, long p_arg3)
			{
			   // The count label at position 0 matches neither text, so picking it changes
			   // nothing.
			   if (m_list[p_position].toString().equalsIgnoreCase(getString(R.string.android_select_all)))
			   {
				  selectItem(true);
				  // Rebuilds the spinner so that it offers only the opposite action next to the
				  // new count.
				  addSpinerToActionBar(m_categorybaseAdapter.getCounter(), true);
			   }
			   else if (m_list[p_position].toString().equalsIgnoreCase(getString(R.string.android_unselect_all)))
			   {
				  selectItem(false);
				  addSpinerToActionBar(m_categorybaseAdapter.getCounter(), false);
			   }
			}
			@Override
			public void onNothingSelected(AdapterView<?> p_arg0)
			{
			}
		 });
	  }
	  else
	  {
		 if (m_actionMode != null)
		 {
			m_actionMode.finish();
		 }
	  }
	  setCategoryIds(m_categorybaseAdapter);
	  setChildCategoryIds(m_categorybaseAdapter);
   }
   /**
    * Writes the adapter's selected category ids into the model as a comma-joined string.
    */
   private void setCategoryIds(CategoryBaseAdapter p_adapter) {
	   ArrayList<String> categoryIds = p_adapter.getSelectedCategoryIDs();
	   String data = fillIdsFromArray(categoryIds);
	   categoryIdsModel.categoryIds = data;
   }
   /**
    * Writes the adapter's selected child ids into the model in the same comma-joined form.
    */
   private void setChildCategoryIds(CategoryBaseAdapter p_adapter) {
	   ArrayList<String> childIds = p_adapter.getSelectedIDs();
	   String data = fillIdsFromArray(childIds);
	   categoryIdsModel.childIds = data;
   }
   /**
    * Joins the ids with commas and no trailing comma: ["10","12"] gives "10,12", and an empty list
    * gives "", which the exit checks treat as nothing selected.
    */
   private String fillIdsFromArray(ArrayList<String> ids) {
	     String data = "";
		 for (int i = 0; i < ids.size(); i++)
		 {
			if (i != ids.size() - 1)
			{

			   data += ids.get(i) + ",";
			}
			else
			{
			   data += ids.get(i);
			}
		 }
		 return data;
   }

   private void selectItem(boolean m_flag)
   {
	  // The last two list entries are left untouched and are not counted; with 7 items, indices 0
	  // to 4 are set and the counter becomes 5.
	  for (int i = 0; i < m_categoryList.size() - 2; i++)
	  {
		 m_categoryList.get(i).setSelected(m_flag);
	  }
	  if (m_flag)
	  {
		 m_categorybaseAdapter.setCounter(m_categoryList.size() - 2);
	  }
	  else
	  {
		 m_categorybaseAdapter.setCounter(0);
	  }
	  m_categorybaseAdapter.notifyDataSetChanged();
      setCategoryIds(m_categorybaseAdapter);
	  setChildCategoryIds(m_categorybaseAdapter);
   }
   public void addSpinerToActionBar(int p_counter, boolean m_isSelectAll)
   {
	  if (m_isSelectAll)
	  {
		 m_list = new String[] {p_counter + " " + getString(R.string.android_selected), getString(R.string.android_unselect_all)};
	  }
	  else
	  {
		 m_list = new String[] {p_counter + " " + getString(R.string.android_selected), getString(R.string.android_select_all)};
	  }
	  m_spinnerArrayAdapter = new ArrayAdapter<String>(((CategoryActivity) getActivity()).getSupportActionBar().getThemedContext(),
		  android.R.layout.simple_list_item_1, m_list);
	  m_spinner.setAdapter(m_spinnerArrayAdapter);
	  m_actionMode.setCustomView(m_spinner);
   }
   /**
    * The only place the selection is saved, under the same keys that onCreateView reads.
    */
   public void finishActivityWithOkResult()
   {
	   String catIds = categoryIdsModel.categoryIds;
	   String childIds = categoryIdsModel.childIds;
	   CommonUtils.setStringPref(getActivity(), "CATEGORY_IDS", catIds);
	   CommonUtils.setStringPref(getActivity(), "CATEGORY_DATA_IDS", childIds);
	   getActivity().setResult(Activity.RESULT_OK);
	   getActivity().finish();
   }
   /**
    * Leaves the saved preferences as they were.
    */
   public void finishActivityWithCancelResult()
   {
	  getActivity().setResult(Activity.RESULT_CANCELED);
	  getActivity().finish();
   }
}

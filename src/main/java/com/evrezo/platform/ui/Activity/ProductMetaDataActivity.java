/*
 * Shows the metadata of one observation target of the selected ticket. Values whose key contains
 * "image" and that end in a picture extension go into a tappable image grid, and every other entry
 * goes to a list adapter.
 */
package com.evrezo.platform.ui.Activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrezo.platform.EvrezoApp;
import com.evrezo.platform.R;
import com.evrezo.platform.ui.Activity.base.EvrezoBaseActivity;
import com.evrezo.platform.ui.Adapters.GirdViewImageAdapter;
import com.evrezo.platform.ui.Adapters.ProductMetaAdapter;
import com.evrezo.platform.ui.base.adapters.BulletStringAdapter;
import com.evrezo.platform.ui.views.ExpandableHeightGridView;
import com.evrezo.platform.ui.views.toolbars.ToolBarBackOnly;
import com.evrezo.platform.utils.IntentUtil;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;

public class ProductMetaDataActivity extends EvrezoBaseActivity {


	@BindView(R.id.toolbar)
	public ToolBarBackOnly toolbar;
	private TextView blank;
	private ListView listView;
	private BulletStringAdapter bulletStringAdapter;

	private GirdViewImageAdapter girdViewImageAdapter;
	@BindView(R.id.examples)
	public ExpandableHeightGridView attachmentGrid;
	String certifications;

	@Override
	protected void safelyOnCreate(Bundle savedInstanceState) {

		setContentView(R.layout.activity_product_meta);
		// Must follow setContentView so the bound views exist; toolbar is used right after this.
		ButterKnife.bind(this);

		toolbar.setTitle(getResources().getString(R.string.product_info));

		List<String> urls = new LinkedList<>();

		// The launching intent needs extras carrying this key; the value selects one entry of the
		// ticket's metadata map.
		String position = getIntent().getExtras().getString(IntentUtil.OBSERVATION_ID);
		ListView mListView = (ListView) findViewById(R.id.list);

		ProductMetaAdapter productMetaAdapter = new ProductMetaAdapter(getApplicationContext());

		// singleTicketModel is set by the members injector before this runs and must already hold
		// a selected ticket.
		LinkedHashMap<String, HashMap<String, String>> map = singleTicketModel.getSelectedTicketBean().getObservationTargetMetaDataMap();

		// Copies the entry so image values can be removed without changing the ticket's own map.
		// If the key is absent, map.get returns null and the copy constructor throws.
		HashMap<String, String> hashmap  = new HashMap<String, String>(map.get(position));

		// Keys are taken from the original map, so removing entries from the copy inside the loop
		// does not disturb the iteration.
		String[] keys = map.get(position).keySet().toArray(new String[map.get(position).size()]);

		// Image entries go to the grid, the rest stays as metadata
		for(int i = 0; i < keys.length; i++){
			if(keys[i].contains("image")){
				// The extension check ignores case: {"image1": "a/B.JPG", "name": "x"} yields urls
				// ["a/B.JPG"] and metadata {"name": "x"}.
				if(hashmap.get(keys[i]).toLowerCase().endsWith(".png") ||
						hashmap.get(keys[i]).toLowerCase().endsWith(".jpg") ||
						hashmap.get(keys[i]).toLowerCase().endsWith(".jpeg") ||
						hashmap.get(keys[i]).toLowerCase().endsWith(".gif"))
				{
					urls.add(hashmap.get(keys[i]));
					hashmap.remove(keys[i]);
				}
			}
		}

		productMetaAdapter.setMetaData(hashmap);

		// With no image URLs, the grid gets no adapter and no click listener.
		if(urls.size() > 0){

			girdViewImageAdapter = new GirdViewImageAdapter(getApplicationContext());
			girdViewImageAdapter.setImages(urls);
			attachmentGrid.setAdapter(girdViewImageAdapter);
			attachmentGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
					// Here position is the clicked grid index; it shadows the observation id
					// string of the enclosing method.
					intentUtil.launchActionView(ProductMetaDataActivity.this, girdViewImageAdapter.getItem(position));
				}
			});
		}


		mListView.setAdapter(productMetaAdapter);

	}


	@Override
	public void safelyOnDestroy() {

	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Every selected menu item closes the screen before the base handling runs.
		finish();
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void safelyOnResume(){

		// Records the screen view on each resume, before the base resume logic.
		EvrezoApp.trackScreen("Product information");
		super.safelyOnResume();

	}
}

package com.v.zy.mobile.dialog;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.v.zy.R;
import com.v.zy.mobile.AppSession;
import com.v.zy.mobile.listener.ListDataSource;
import com.v.zy.model.VZyGrade;
import com.v.zy.model.VZySubject;
import com.v.zy.model.VZyBookVersion;

import java.util.ArrayList;
import java.util.List;

import org.vwork.mobile.ui.utils.VLayoutTag;
import org.vwork.mobile.ui.utils.VViewTag;

/**
 * Picks one of the session's base lists: type 0 grades, 2 subjects, 12 book versions, 13 book
 * versions without the first ("all") entry. The index in the shown list and the type go to the host.
 */
@VLayoutTag(R.layout.grade_dialog)
public class VZySelectItemDialog extends VZySheetDialog implements AdapterView.OnItemClickListener {
	@VViewTag(R.id.list_grade)
	private ListView itemList;

	private ListDataSource host;
	private int type;

	public VZySelectItemDialog(ListDataSource host, int type) {
		this.host = host;
		this.type = type;
	}

	@Override
	protected void onViewsBound() {
		super.onViewsBound();
		List<String> names = new ArrayList<String>();
		if (type == 0) {
			for (VZyGrade grade : AppSession.getGrades()) {
				names.add(grade.getName());
			}
		} else if (type == 2) {
			for (VZySubject subject : AppSession.getSubjects()) {
				names.add(subject.getName());
			}
		} else {
			for (VZyBookVersion version : AppSession.getBookVersions()) {
				names.add(version.getName());
			}
			if (type == 13) {
				// Drops the first entry, so for type 13 position 0 is the session's second
				// version; the host must add 1 to index the full list.
				names.remove(0);
			}
		}
		itemList.setAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, names));
		itemList.setOnItemClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		close();
		// position is an index into the shown list, not always into the session's list.
		host.onItemSelected(position, type);
	}
}

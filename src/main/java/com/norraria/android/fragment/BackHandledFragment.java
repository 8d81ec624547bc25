/*
 * Base fragment that requires its activity to implement BackHandledInterface, throwing
 * ClassCastException in onCreate otherwise, and registers itself as the host's selected fragment
 * in each onStart; subclasses must implement isBackHandled.
 */
package com.norraria.android.fragment;

import android.app.Fragment;
import android.os.Bundle;

import com.norraria.android.callback.BackHandledInterface;

public abstract class BackHandledFragment extends Fragment {

	protected BackHandledInterface host;
	 

	public abstract boolean isBackHandled();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (!(getActivity() instanceof BackHandledInterface))
			throw new ClassCastException(
					"Hosting Activity must implement BackHandledInterface");
		else
			host = ((BackHandledInterface) getActivity());
	}

	@Override
	public void onStart() {
		super.onStart();
		host.setSelectedFragment(this);
	}
}

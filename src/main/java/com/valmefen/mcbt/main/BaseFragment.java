/*
 * Empty abstract Fragment subtype that BestListFragment extends; it adds no members.
 */
package com.valmefen.mcbt.main;

import androidx.fragment.app.Fragment;

public abstract class BaseFragment extends Fragment {
}

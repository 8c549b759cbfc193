package androidx.databinding;

import android.view.View;

import com.valmefen.library.widget.R;
import com.valmefen.library.widget.databinding.InterlibViewExpandableRoundSearchBarBindingImpl;
import com.valmefen.library.widget.databinding.InterlibViewLabeledTextInputBindingImpl;
import com.valmefen.library.widget.databinding.InterlibViewLineTextInputBindingImpl;
import com.valmefen.library.widget.databinding.InterlibViewRoundSearchBarBindingImpl;
import com.valmefen.library.widget.databinding.InterlibViewToast2BindingImpl;

/**
 * Written by hand in place of the one the data binding compiler generates (DataBindingUtil creates
 * it by this name): maps each data-binding layout of the tree to its checked-in *BindingImpl. A
 * layout's root carries the tag "layout/&lt;name&gt;_0".
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  DataBinderMapperImpl() {
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    Object tag = view.getTag();
    if (tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    if (layoutId == R.layout.interlib_view_expandable_round_search_bar) {
      if ("layout/interlib_view_expandable_round_search_bar_0".equals(tag)) {
        return new InterlibViewExpandableRoundSearchBarBindingImpl(component, view);
      }
    } else if (layoutId == R.layout.interlib_view_labeled_text_input) {
      if ("layout/interlib_view_labeled_text_input_0".equals(tag)) {
        return new InterlibViewLabeledTextInputBindingImpl(component, view);
      }
    } else if (layoutId == R.layout.interlib_view_line_text_input) {
      if ("layout/interlib_view_line_text_input_0".equals(tag)) {
        return new InterlibViewLineTextInputBindingImpl(component, view);
      }
    } else if (layoutId == R.layout.interlib_view_round_search_bar) {
      if ("layout/interlib_view_round_search_bar_0".equals(tag)) {
        return new InterlibViewRoundSearchBarBindingImpl(component, view);
      }
    } else if (layoutId == R.layout.interlib_view_toast2) {
      if ("layout/interlib_view_toast2_0".equals(tag)) {
        return new InterlibViewToast2BindingImpl(component, view);
      }
    } else {
      return null;
    }
    throw new IllegalArgumentException("The tag for layout " + layoutId + " is invalid. Received: " + tag);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // only layouts whose root is <merge> bind several views; the tree has none
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    switch (tag) {
      case "layout/interlib_view_expandable_round_search_bar_0":
        return R.layout.interlib_view_expandable_round_search_bar;
      case "layout/interlib_view_labeled_text_input_0":
        return R.layout.interlib_view_labeled_text_input;
      case "layout/interlib_view_line_text_input_0":
        return R.layout.interlib_view_line_text_input;
      case "layout/interlib_view_round_search_bar_0":
        return R.layout.interlib_view_round_search_bar;
      case "layout/interlib_view_toast2_0":
        return R.layout.interlib_view_toast2;
      default:
        return 0;
    }
  }

  @Override
  public String convertBrIdToString(int localId) {
    // the layouts declare no variables: BR holds only _all (0)
    return localId == 0 ? "_all" : null;
  }
}

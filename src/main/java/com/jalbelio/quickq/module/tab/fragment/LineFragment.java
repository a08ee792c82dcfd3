/*
 * One page of the line picker. newInstance stores a line type in the fragment arguments, and
 * initView keeps only the LineManager lines of that type. A tap records the line's sn in AppState,
 * publishes the line on the select_line channel of LiveDataBus, and finishes the host activity, so
 * a screen observing that channel learns the choice.
 */
package com.jalbelio.quickq.module.tab.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.jalbelio.quickq.R;
import com.jalbelio.quickq.databinding.FragmentLineBinding;
import com.jalbelio.quickq.base.BaseFragment;
import com.jalbelio.quickq.bean.ServerLineBean;
import com.jalbelio.quickq.common.LiveDataBus;
import com.jalbelio.quickq.manager.AppState;
import com.jalbelio.quickq.manager.LineManager;
import com.jalbelio.quickq.ui.line.adapter.LineAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The lines of one type; a tap selects the line and closes LineActivity.
 */
public class LineFragment extends BaseFragment<FragmentLineBinding> {

    public static LineFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        LineFragment fragment = new LineFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The sn is stored and the line published before finish, so both are in place when the
     * previous screen resumes.
     */
    private void onLineClick(ServerLineBean line) {
        AppState.selectedSn = line.getSn();
        LiveDataBus.get().with("select_line", ServerLineBean.class).setValue(line);
        requireActivity().finish();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        int type = requireArguments().getInt("type");
        // The filtered copy fixes the positions the adapter shows, and a later setLineList does
        // not shift them under the click handler.
        List<ServerLineBean> lines = new ArrayList<>();
        for (ServerLineBean line : LineManager.getInstance().getLineList()) {
            if (line.getType() == type) lines.add(line);
        }
        LineAdapter adapter = new LineAdapter(lines);
        binding.rvLine.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvLine.setAdapter(adapter);
        // The position indexes the same filtered list the adapter was built with, so it maps back
        // to the tapped line.
        adapter.setOnItemClickListener((a, view, position) -> onLineClick(lines.get(position)));
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_line;
    }
}

/*
 * A tab page that shows a fixed title and two buttons. Each button opens its own activity. The
 * back control is hidden.
 */
package com.dravofen.entermove;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 活动页Fragment
 */
public class Fragment2_huodong extends BaseFragment implements View.OnClickListener{


    private View rootView;
    public Button startButton,checkButton;

    /**
     * The index is stored both in the argument bundle and through setFragmentType.
     */
    public static BaseFragment newInstance(int index) {
        Fragment2_huodong fragment = new Fragment2_huodong();
        Bundle args = new Bundle();
        args.putInt("index", index);
        fragment.setArguments(args);
        fragment.setFragmentType(index);


        return fragment;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated with a null parent, so the root's layout_* attributes are not applied.
        rootView = inflater.inflate(R.layout.fragment2_huodong, null);
        initViews();
        return rootView;
    }

    private void initViews(){


        TextView add_title = (TextView) rootView.findViewById(R.id.add_title);
        add_title.setText(R.string.title_huodong);


        LinearLayout back= (LinearLayout) rootView.findViewById(R.id.back);
        back.setVisibility(View.GONE);

        startButton= (Button) rootView.findViewById(R.id.em2_btn_toStartHoudong);
        checkButton= (Button) rootView.findViewById(R.id.em2_btn_toCheckHoudong);
        checkButton.setOnClickListener(this);
        startButton.setOnClickListener(this);


    }

    @Override
    public void onClick(View v) {
        // Each button id opens its own activity; any other id does nothing.
        switch(v.getId()){
            case R.id.em2_btn_toStartHoudong:
            startActivity(new Intent(getActivity(), HuodongStartActivity.class));
            break;
            case R.id.em2_btn_toCheckHoudong:
            startActivity(new Intent(getActivity(), HuodongCheckActivity.class));
            break;
        }
    }
}

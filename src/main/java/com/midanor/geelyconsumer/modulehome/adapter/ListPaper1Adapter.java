/*
 * Renders numbered questions, each with a title and a grid of choices built by MyGridViewAdapter;
 * even and odd rows use two alternative blocks of the same layout. The caller owns groupList
 * (questions) and childList (one choice list per question, same indexes). onBindViewHolder edits
 * both lists in place: it trims subject type 3 to its first choice and fills a missing choice list
 * with one unchecked placeholder. After every bind, the whole groupList goes to
 * CallBackMap.onSuccess, so the caller sees these edits. type is passed unchanged to each grid
 * adapter.
 */
package com.midanor.geelyconsumer.modulehome.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.midanor.geelyconsumer.R;
import com.midanor.geelyconsumer.modulehome.bean.As_PaperChooseBean;
import com.midanor.geelyconsumer.modulehome.interfaces.MyItemClickListener;
import com.midanor.geelyconsumer.modulehome.view.gridview.NoScrollGridView;

import java.util.ArrayList;
import java.util.List;

public class ListPaper1Adapter extends RecyclerView.Adapter<ListPaper1Adapter.ViewHolder> {
    /**
     * Reassigned on every bind, so it refers only to the grid adapter of the row bound most
     * recently.
     */
    MyGridViewAdapter gridViewAdapter;
    Context context;
    private List<As_PaperChooseBean> groupList = new ArrayList<>();
    /**
     * Parallel to groupList by index. Binding calls childList.set(position, …), which needs that
     * index to exist already, so childList must be at least as long as groupList.
     */
    private List<List<As_PaperChooseBean.ChooseBean>> childList = new ArrayList<>();
    private int type;
    private CallBackMap callBackMap;
    private MyItemClickListener mItemClickListener=null;
    /**
     * Fires once per bound row, so it can run many times while scrolling, each time receiving the
     * full, possibly edited, groupList.
     */
    public interface CallBackMap {
        void onSuccess(List<As_PaperChooseBean> maps);
    }
    /**
     * Keeps the caller's lists without copying, so edits made during binding are visible to the
     * caller.
     */
    public ListPaper1Adapter(Context context, List<As_PaperChooseBean> groupList, List<List<As_PaperChooseBean.ChooseBean>> childList,
                          int type, CallBackMap callBackMap) {
        this.context = context;
        this.groupList = groupList;
        this.childList = childList;
        this.type = type;
        this.callBackMap = callBackMap;
    }

    @Override
    public ListPaper1Adapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_group_paper1,parent, false);
        return new ListPaper1Adapter.ViewHolder(view,mItemClickListener);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        //奇偶项分别使用两套布局
        if(position%2==0){
            // GONE keeps the hidden block from taking space. Each branch sets both visibilities,
            // so a recycled row cannot show both blocks.
            holder.lin_one.setVisibility(View.VISIBLE);
            holder.lin_two.setVisibility(View.GONE);
            // Numbering starts at 5: position 0 shows 5、 and position 3 shows 8、.
            holder.tv_index.setText((position+5)+"、");
            holder.tv_subjectTitle.setText(groupList.get(position).getSubjectTitle() != null? groupList.get(position).getSubjectTitle() : "");

            if(String.valueOf(groupList.get(position).getSubjectType()) == null){
                groupList.get(position).setSubjectType(4);
            }else {
                // Worked case: a type-3 question with three choices gets a new one-element list
                // holding the first choice. That list goes into both the bean and childList so the
                // grid and groupList agree. Later binds see size 1 and leave it alone. getChoose()
                // must be non-null for type-3 questions.
                if(groupList.get(position).getSubjectType() == 3){
                    //类型为3且选项多于1个时，只保留第一个选项
                    if(groupList.get(position).getChoose().size() > 1){
                        List<As_PaperChooseBean.ChooseBean> list = new ArrayList<>();
                        list.add(groupList.get(position).getChoose().get(0));

                        groupList.get(position).setChoose(list);
                        //同时同步进入子布局数据
                        childList.set(position,list);
                    }
                }
            }
            //childList中无数据时补一条未选中的空选项
            if(childList.get(position) == null){
                // The placeholder gives the grid one cell to draw. It is written back into
                // childList, so later binds reuse it instead of creating another.
                List<As_PaperChooseBean.ChooseBean> list = new ArrayList<>();
                As_PaperChooseBean.ChooseBean bean = new As_PaperChooseBean.ChooseBean();
                bean.setCheck(false);
                list.add(bean);
                childList.set(position,list);
            }

            // The grid adapter gets this row's choices plus the whole groupList and the position,
            // which lets it reach the question bean. A new grid adapter is created on every bind.
            gridViewAdapter = new MyGridViewAdapter(context,childList.get(position),groupList,position,type);
            holder.gridView.setAdapter(gridViewAdapter);
        }else {
            holder.lin_two.setVisibility(View.VISIBLE);
            holder.lin_one.setVisibility(View.GONE);
            // Same numbering rule as the even branch (position 1 shows 6、), written into the
            // second block's views.
            holder.tv_index1.setText((position+5)+"、");
            holder.tv_subjectTitle1.setText(groupList.get(position).getSubjectTitle() != null? groupList.get(position).getSubjectTitle() : "");
            if(String.valueOf(groupList.get(position).getSubjectType()) == null){
                groupList.get(position).setSubjectType(4);
            }else {
                if(groupList.get(position).getSubjectType() == 3){
                    //类型为3且选项多于1个时，只保留第一个选项
                    if(groupList.get(position).getChoose().size() > 1){
                        List<As_PaperChooseBean.ChooseBean> list = new ArrayList<>();
                        list.add(groupList.get(position).getChoose().get(0));

                        groupList.get(position).setChoose(list);
                        //同时同步进入子布局数据
                        childList.set(position,list);
                    }
                }
            }
            //childList中无数据时补一条未选中的空选项
            if(childList.get(position) == null){
                List<As_PaperChooseBean.ChooseBean> list = new ArrayList<>();
                As_PaperChooseBean.ChooseBean bean = new As_PaperChooseBean.ChooseBean();
                bean.setCheck(false);
                list.add(bean);
                childList.set(position,list);
            }

            gridViewAdapter = new MyGridViewAdapter(context,childList.get(position),groupList,position,type);
            // Odd rows attach their grid to gridView1, inside the visible lin_two block.
            holder.gridView1.setAdapter(gridViewAdapter);
        }
        // Called after this row's edits, so the caller receives groupList with the trim and
        // placeholder changes already applied; callBackMap may be null.
        if(callBackMap != null) {
            callBackMap.onSuccess(groupList);
        }
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        // The row count comes from groupList alone; childList is indexed with the same positions
        // and must keep up with it.
        return groupList.size();
    }
    public void setOnItemClickListener(MyItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    /**
     * Holds both blocks' views for one row; onBindViewHolder decides by position parity which
     * block is visible.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_index)
        TextView tv_index;
        @BindView(R.id.tv_subjectTitle)
        TextView tv_subjectTitle;
        @BindView(R.id.gridview)
        NoScrollGridView gridView;
        @BindView(R.id.tv_index1)
        TextView tv_index1;
        @BindView(R.id.tv_subjectTitle1)
        TextView tv_subjectTitle1;
        @BindView(R.id.gridview1)
        NoScrollGridView gridView1;
        @BindView(R.id.lin_one)
        LinearLayout lin_one;
        @BindView(R.id.lin_two)
        LinearLayout lin_two;
        private MyItemClickListener mListener;
        public ViewHolder(View view,MyItemClickListener mListener) {
            super(view);
            ButterKnife.bind(this, view);
            this.mListener=mListener;
            if(mListener!=null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                });
            }
        }
    }
}

/*
 * Process-wide cache of cliques keyed by raw name, filled by a background GetCliquesRequest that
 * getCliqueList starts when the cache is empty. Callers must poll: the first call returns an empty
 * list, and later calls return the cached cliques once the request's callback has filled the map.
 * clearList empties the cache and cancels any request still running.
 */
package com.sylelin.android.data.friends;

import android.content.Context;

import com.sylelin.android.data.clique.Clique;
import com.sylelin.android.data.TaskManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.model5.SylelinRequest;

import clique.GetCliquesRequest;

/**
 * 快取群組名單；名單為空時在背景發出請求取得。
 */
public class CliqueController {
	private static final String TAG = "CliqueController"; 
	
	public static final CliqueController INSTANCE = new CliqueController();
	
	private final Map<String,Clique> cliqueMap = new HashMap<>();
	
	/**
	 * Non-null only while a request is in flight, which stops a second one from starting.
	 */
	private GetCliquesRequest getCliquesExt = null;
	
	private void onGetCliquesResult(SylelinRequest result){
		// The null check makes a result that arrives after clearList be ignored; on success the
		// map is replaced wholesale. The field is reset either way, so a failed fetch can be
		// retried.
		if ( getCliquesExt != null && result.failed == 0 ){
			cliqueMap.clear();
			for ( Clique curClique : getCliquesExt.cliques){
				cliqueMap.put(curClique.getName(), curClique);
			}
			String info = String.format("Got %d cliques", cliqueMap.size());
		}
		
		getCliquesExt = null;
	}
	
	public void clearList(){
		cliqueMap.clear();
		if ( getCliquesExt != null ){
			TaskManager.shared.cancelTask(getCliquesExt.taskId);
			getCliquesExt = null;
		}		
	}
	
	public List<Clique> getCliqueList(Context context){

		List<Clique> cliqueList = new ArrayList<>(); 
		if ( cliqueMap.isEmpty() ){
			if ( getCliquesExt == null ){
				getCliquesExt = new GetCliquesRequest(context.getApplicationContext(), result -> onGetCliquesResult(result));
				getCliquesExt.execute();
			}
		}else{
			String info = String.format("Already got %d cliques", cliqueMap.size());
			// Values come from a HashMap, so their order is not defined.
			cliqueList.addAll(cliqueMap.values());
		}
		return cliqueList;
		
	}
	

	/**
	 * An unknown key gives an empty list rather than null.
	 */
	public List<Long> getCliqueMember(String cliqueKey) {
		List<Long> memberIdList = new ArrayList<>();
		Clique theClique = cliqueMap.get(cliqueKey);

		if (theClique != null)
			memberIdList.addAll(theClique.getMemberIdList());

		String info = String.format("Got %d members for %s", memberIdList.size(), cliqueKey);
		
		return memberIdList;
	}
	
	public boolean isListEmpty(){
		boolean isEmpty = cliqueMap.isEmpty();
		String info = "Is clique list empty? " + isEmpty;
		
		return isEmpty;
	}	
	
	public void setCliqueList(List<Clique> cliques){
		cliqueMap.clear();
		for (Clique clique : cliques){
			cliqueMap.put(clique.getName(), clique);
		}
	}
	
}

/*
 * STAND-IN of the game's server, for runs and tests on this machine only. A small HTTP server on
 * loopback that answers the calls of ru.solberen.units.GAMES and CARDS0 (a POST with an Action
 * field) from what earlier calls stored in memory: accounts, game records, the two result lists,
 * stats and DiDs balances. It is not the real server. As a billing stand-in every balance starts
 * at 0; as a licence server it always refuses: the free-ware answer is the demo key, every on-line
 * licence flag is N and licence writes are refused.
 * Start by hand: java stubs/server/GameServer.java [port]   (default 8080)
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GameServer {

	static class Result { String nick, country, city, sex; int res; }
	static class Account { Map<String, String> f = new HashMap<>(); int dids; Map<String, String[]> games = new HashMap<>(); }

	final Map<String, List<Result>> lists = new HashMap<>();	// game + list -> results
	final Map<String, Account> accounts = new HashMap<>();
	final Map<String, int[]> stats = new HashMap<>();	// runs, first runs, likes, games, series, won, lost
	final Map<String, String> lastLike = new HashMap<>();
	final HttpServer http;

	public GameServer(int port) throws Exception {
		http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		http.createContext("/", this::handle);
		http.start();
	}

	public int port() { return http.getAddress().getPort(); }

	public void stop() { http.stop(0); }

	public static void main(String[] args) throws Exception {
		GameServer s = new GameServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
		System.out.println("game server stand-in on http://127.0.0.1:" + s.port() + "/");
	}

	synchronized void handle(HttpExchange ex) throws java.io.IOException {
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		try (InputStream in = ex.getRequestBody()) { in.transferTo(body); }
		Map<String, String> q = new HashMap<>();
		for (String kv : body.toString(StandardCharsets.UTF_8).split("&")) {
			int i = kv.indexOf('=');
			if (i > 0) q.put(kv.substring(0, i), URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
		}
		String here = "http://" + ex.getRequestHeaders().getFirst("Host") + ex.getRequestURI().getPath();
		String answer = answer(q, here);
		byte[] b = (answer == null ? "refused" : answer).getBytes(StandardCharsets.UTF_8);
		ex.sendResponseHeaders(answer == null ? 403 : 200, b.length);
		try (OutputStream out = ex.getResponseBody()) { out.write(b); }
	}

	String get(Map<String, String> q, String k) { return q.getOrDefault(k, ""); }

	int num(Map<String, String> q, String k) { return get(q, k).isEmpty() ? 0 : Integer.parseInt(get(q, k)); }

	Account login(Map<String, String> q) {
		Account a = accounts.get(get(q, "Nick"));
		return a != null && a.f.get("Pw").equals(get(q, "Pw")) ? a : null;
	}

	/** The answer to one call, or null for a refusal (HTTP 403). */
	String answer(Map<String, String> q, String here) {
		String game = get(q, "Game");
		int[] st = stats.computeIfAbsent(game, g -> new int[7]);
		Account a = login(q);
		switch (get(q, "Action")) {
			case "LinkWT": case "LinkStat": return here;
			case "ShowAdv": return "Y";
			case "Pay": return "100\t" + here.replaceAll("[^/]*$", "") + "pay";
			case "Demo": return "LicCardGames" + get(q, "Version") + "Demo";
			case "Stat1": st[0] += num(q, "Runs"); st[1] += num(q, "First"); return "0";
			case "Stat2": st[2] += num(q, "Likes"); lastLike.put(game, get(q, "Name")); return "0";
			case "Stat3": for (int i = 1; i <= 4; i++) st[2 + i] += num(q, "S" + i); return "0";
			case "ReadStat":
				return st[0] + "\t" + st[1] + "\t" + st[2] + "\t" + lastLike.getOrDefault(game, "-") + "\t" + st[3] + "\t"
						+ st[4] + "\t" + st[5] + "\t" + st[6];
			case "WriteRes": {
				Result r = new Result();
				r.nick = get(q, "Nick"); r.country = get(q, "Country"); r.city = get(q, "City"); r.sex = get(q, "Sex");
				r.res = num(q, "Res");
				List<Result> l = lists.computeIfAbsent(game + "/" + get(q, "List"), k -> new ArrayList<>());
				l.add(r);
				l.sort((x, y) -> y.res - x.res);
				return "" + (l.indexOf(r) + 1);
			}
			case "Kols": return "" + lists.getOrDefault(game + "/" + get(q, "List"), List.of()).size();
			case "Top10": {
				StringBuilder s = new StringBuilder();
				List<Result> l = lists.getOrDefault(game + "/" + get(q, "List"), List.of());
				for (int i = 0; i < Math.min(10, l.size()); i++) {
					Result r = l.get(i);
					s.append(i + 1).append('\t').append(r.nick).append('\t').append(r.sex).append('\t').append(r.country)
							.append('\t').append(r.city).append('\t').append(r.res).append('\n');
				}
				return s.toString();
			}
			case "CreateAc": {
				if (get(q, "Nick").isEmpty() || get(q, "Pw").isEmpty()) return "2";
				if (accounts.containsKey(get(q, "Nick"))) return "1";
				Account n = new Account();
				n.f.putAll(q);
				accounts.put(get(q, "Nick"), n);
				return "0";
			}
			case "ReadAc": {
				if (a == null) return "1";
				String s = "0";
				for (String k : new String[] {"Nick", "Pw", "EMail", "City", "Country1", "Country2", "Sex", "DateR", "R01", "R02", "R03"})
					s += "\t" + a.f.getOrDefault(k, "");
				return s + "\t" + a.dids + "\t0\t0";
			}
			case "KolAc": return "" + accounts.size();
			case "ReadDiDs": return a == null ? null : "" + a.dids;
			case "SaveDiDs":
				if (a == null || a.dids + num(q, "Delta") < 0) return null;
				a.dids += num(q, "Delta");
				return "0";
			case "ReadLics": return a == null ? null : "N".repeat(80);
			case "SaveLics": return null;
			case "ReadGame": {
				if (a == null) return "1";
				String[] g = a.games.getOrDefault(game, new String[] {"0", "0", "0", "0", "0", "0", "0", "0", "0"});
				return "0\t" + String.join("\t", g);
			}
			case "SaveGame": {
				if (a == null) return "1";
				String[] g = new String[9];
				String[] k = {"Rating", "Kon", "KonL", "Score", "Best", "Sessions", "Place", "R1", "R2"};
				for (int i = 0; i < 9; i++) g[i] = get(q, k[i]);
				a.games.put(game, g);
				return "0";
			}
			case "AcTop10": {
				List<Account> l = new ArrayList<>();
				for (Account x : accounts.values()) if (x.games.containsKey(game)) l.add(x);
				l.sort((x, y) -> Double.compare(rating(y, game), rating(x, game)));
				StringBuilder s = new StringBuilder();
				for (int i = 0; i < Math.min(10, l.size()); i++) {
					Map<String, String> f = l.get(i).f;
					s.append(f.get("Nick")).append('\t').append(f.get("Country1")).append('\t').append(f.get("Sex")).append('\t')
							.append(f.get("City")).append('\t').append(rating(l.get(i), game)).append('\n');
				}
				return s.toString();
			}
			case "AcPlace": {
				double r = Double.parseDouble(get(q, "Rating"));
				int place = 1;
				for (Account x : accounts.values()) if (x.games.containsKey(game) && rating(x, game) > r) place++;
				return "" + place;
			}
			default: return null;
		}
	}

	double rating(Account a, String game) { return Double.parseDouble(a.games.get(game)[0]); }
}
